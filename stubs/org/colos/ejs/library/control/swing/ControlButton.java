// Stand-in for a simulation library that no registry serves: a button that calls its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> acted("action")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void show() {
    button.setText(text("text"));
    button.setEnabled(bool("enabled"));
  }
}
