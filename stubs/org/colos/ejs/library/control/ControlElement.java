// Stand-in for a simulation library that no registry serves: an element of a view, whose
// properties are constants, the control's variables, %model calls% or texts with %variables%.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.swing.RootPaneContainer;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlElement {
  protected final Map<String, String> properties = new HashMap<>();
  protected EjsControl control;
  private boolean built;

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    return this;
  }

  public abstract Object getObject();

  /** At the first update the element is built and joined to its parent; at every update it shows its values. */
  void refresh() {
    if (!built) {
      built = true;
      build();
      String parentName = properties.get("parent");
      if (parentName != null) {
        Object parent = control.getElement(parentName).getObject();
        if (parent instanceof DrawingPanel2D) {
          InteractiveElement element = (InteractiveElement) getObject();
          element.dragged = () -> {
            changed("x", element.x);
            changed("y", element.y);
            changed("sizex", element.sizex);
            changed("sizey", element.sizey);
            acted("dragaction");
          };
          ((DrawingPanel2D) parent).elements.add(element);
        } else {
          Container container = parent instanceof RootPaneContainer ? ((RootPaneContainer) parent).getContentPane() : (Container) parent;
          String position = properties.getOrDefault("position", "center");
          container.add((Component) getObject(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
          container.validate();
        }
      }
    }
    show();
  }

  protected void build() { }

  protected abstract void show();

  protected void initialize() { }

  protected void reset() { }

  protected double number(String property) { return control.number(properties.get(property)); }

  protected boolean bool(String property) { return control.bool(properties.get(property)); }

  protected String text(String property) { return control.text(properties.get(property)); }

  protected static int[] ints(String text) {
    return Arrays.stream(text.split(",")).mapToInt(value -> Integer.parseInt(value.trim())).toArray();
  }

  /** A java.awt.Color name, or r,g,b or r,g,b,alpha; black when missing. */
  protected Color color(String property) {
    String name = text(property);
    if (name == null) return Color.black;
    if (name.contains(",")) {
      int[] c = ints(name);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    try { return (Color) Color.class.getField(name).get(null); }
    catch (ReflectiveOperationException exc) { return Color.black; }
  }

  /** "border", or "grid:rows,columns,hgap,vgap". */
  protected LayoutManager layout() {
    String layout = text("layout");
    if (layout == null || !layout.startsWith("grid:")) return new BorderLayout();
    int[] g = ints(layout.substring(5));
    return new GridLayout(g[0], g[1], g[2], g[3]);
  }

  /** Shows the values common to all that a drawing panel holds. */
  protected void show(InteractiveElement element) {
    element.x = number("x");
    element.y = number("y");
    element.sizex = number("sizex");
    element.sizey = number("sizey");
    element.enabled = bool("enabled");
    element.enabledSecondary = bool("enabledSecondary");
    element.visible = !properties.containsKey("visible") || bool("visible");
    element.color = color("color");
    element.stroke = (float) number("stroke");
  }

  /** A user's change of the value of a property that is bound to a variable. */
  protected void changed(String property, Object value) {
    String variable = properties.get(property);
    if (variable != null && variable.matches("[A-Za-z_]\\w*")) control.userChange(variable, value);
  }

  /** After a user's action: the element's action, if any, then its second action. */
  protected void acted(String action) {
    for (String method : new String[] { properties.get(action), properties.get("_ejs_SecondAction_") })
      if (method != null) control.call(method);
  }
}
