// Stand-in for a simulation library that no registry serves: an arrow or segment in a drawing panel.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlElement {
  private final InteractiveArrow arrow = new InteractiveArrow();

  @Override
  public Object getObject() { return arrow; }

  @Override
  protected void show() {
    show(arrow);
    arrow.style = text("style");
    arrow.secondaryColor = color("secondaryColor");
  }
}
