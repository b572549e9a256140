// Stand-in for a simulation library that no registry serves: a panel with a border or grid layout.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void build() { panel.setLayout(layout()); }

  @Override
  protected void show() { }
}
