// Stand-in for a simulation library that no registry serves: a text in a drawing panel.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlElement {
  private final InteractiveText label = new InteractiveText();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void show() {
    show(label);
    label.text = text("text");
    label.elementposition = text("elementposition");
  }
}
