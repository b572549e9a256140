// Stand-in for a simulation library that no registry serves: a drawing panel with axes.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { panel = new PlottingPanel2D(); }
}
