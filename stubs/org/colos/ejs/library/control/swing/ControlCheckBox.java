// Stand-in for a simulation library that no registry serves: a check box for a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> {
      changed("variable", box.isSelected());
      acted("action");
    });
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void show() {
    box.setText(text("text"));
    box.setSelected(bool("variable"));
  }
}
