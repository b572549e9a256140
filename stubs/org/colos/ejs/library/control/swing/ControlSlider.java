// Stand-in for a simulation library that no registry serves: a slider for a variable between
// minimum and maximum, its value shown in its format; with closest on, it snaps to the ticks.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final int STEPS = 3000;
  private final JSlider slider = new JSlider(0, STEPS);
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private boolean showing;

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(event -> {
      if (showing) return;
      double minimum = number("minimum"), maximum = number("maximum");
      double value = minimum + slider.getValue() * (maximum - minimum) / STEPS;
      int ticks = (int) number("ticks");
      if (bool("closest") && ticks > 1) {
        double tick = (maximum - minimum) / (ticks - 1);
        value = minimum + Math.round((value - minimum) / tick) * tick;
      }
      changed("variable", value);
      acted("dragaction");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void show() {
    double minimum = number("minimum"), maximum = number("maximum");
    double value = number(properties.containsKey("variable") ? "variable" : "value");
    int ticks = (int) number("ticks");
    showing = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    slider.setPaintTicks(ticks > 1);
    if (ticks > 1) slider.setMajorTickSpacing(STEPS / (ticks - 1));
    showing = false;
    border.setTitle(new DecimalFormat(text("format")).format(value));
    slider.repaint();
  }
}
