// Stand-in for a simulation library that no registry serves: a panel that draws the elements
// in it between minimumX..maximumX and minimumY..maximumY, or autoscaled.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  protected DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void show() {
    panel.xmin = number("minimumX");
    panel.xmax = number("maximumX");
    panel.ymin = number("minimumY");
    panel.ymax = number("maximumY");
    panel.autoscaleX = bool("autoscaleX");
    panel.autoscaleY = bool("autoscaleY");
    panel.square = bool("square");
    panel.title = text("title");
    panel.repaint();
  }
}
