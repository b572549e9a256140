// Stand-in for a simulation library that no registry serves: a control that keeps variables,
// targets and elements, binds the elements' properties to them and calls actions by name.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.View;

public class EjsControl {
  /** A model call or a variable between % signs. */
  private static final Pattern EXPRESSION = Pattern.compile("%[^%]+%");
  private final Map<String, Object> variables = new HashMap<>(), targets = new LinkedHashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Object simulation, String name, Frame frame) { }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Begins a new run: traces keep the last one in their memory. */
  public void initialize() { elements.values().forEach(ControlElement::initialize); }

  /** Clears what the elements gathered, such as the traces' points and memory. */
  public void reset() { elements.values().forEach(ControlElement::reset); }

  /** Whether a user's change reaches the model through the listeners. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public URL getUserCodebase() { return userCodebase; }

  /** This stand-in has no menus. */
  public void addElementsMenuEntries() { }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(method);
  }

  /** A listener's method: the user's change of the variable goes to the model. */
  public void apply(String variable) { if (this instanceof View) ((View) this).read(variable); }

  public void propagateValues() { }

  /** Sets the variables from the model, then shows them in every element. */
  public void update() {
    propagateValues();
    onSwing(() -> elements.values().forEach(ControlElement::refresh));
  }

  public double getDouble(String name) {
    Object value = variables.get(name);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public int getInt(String name) { return (int) getDouble(name); }

  public boolean getBoolean(String name) { return Boolean.TRUE.equals(variables.get(name)); }

  public String getString(String name) {
    Object value = variables.get(name);
    return value == null ? null : value.toString();
  }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Calls target.method(), or method() on this control or else on a target; one argument may be a quoted text. */
  public Object call(String expression) {
    int open = expression.indexOf('('), dot = expression.lastIndexOf('.', open);
    String name = expression.substring(dot + 1, open).trim();
    String argument = expression.substring(open + 1, expression.lastIndexOf(')')).trim().replace("\"", "");
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument };
    List<Object> candidates = new ArrayList<>();
    if (dot >= 0) candidates.add(targets.get(expression.substring(0, dot).trim()));
    else { candidates.add(this); candidates.addAll(targets.values()); }
    for (Object target : candidates)
      for (Method method : target.getClass().getMethods())
        if (method.getName().equals(name) && method.getParameterCount() == arguments.length)
          try { return method.invoke(target, arguments); }
          catch (ReflectiveOperationException exc) { throw new IllegalStateException(expression, exc); }
    throw new IllegalArgumentException("no method for " + expression);
  }

  /** A user's change of a variable: set, then its listeners run once the view is built. */
  void userChange(String variable, Object value) {
    variables.put(variable, value);
    if (updateSimulation) for (String method : listeners.getOrDefault(variable, List.of())) call(method);
  }

  /** A model call or a variable between % signs, a variable's name, or else the text itself. */
  Object value(String text) {
    if (text == null) return null;
    if (EXPRESSION.matcher(text).matches()) {
      text = text.substring(1, text.length() - 1);
      if (text.contains("(")) return call(text);
    }
    return variables.containsKey(text) ? variables.get(text) : text;
  }

  double number(String text) {
    Object value = value(text);
    if (value instanceof Number) return ((Number) value).doubleValue();
    try { return Double.parseDouble(String.valueOf(value)); }
    catch (NumberFormatException exc) { return 0; } // a variable never set reads as 0
  }

  boolean bool(String text) {
    Object value = value(text);
    return value instanceof Boolean ? (Boolean) value : "true".equals(value);
  }

  /** The text with each %...% replaced by its value, without outer quotes. */
  String text(String text) {
    if (text == null) return null;
    Matcher matcher = EXPRESSION.matcher(text);
    StringBuilder result = new StringBuilder();
    while (matcher.find()) matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(value(matcher.group()))));
    return matcher.appendTail(result).toString().replaceAll("^\"(.*)\"$", "$1");
  }

  static void onSwing(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) task.run();
    else try { SwingUtilities.invokeAndWait(task); } catch (Exception exc) { throw new IllegalStateException(exc); }
  }
}
