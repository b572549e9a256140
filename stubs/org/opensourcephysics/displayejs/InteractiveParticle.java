// Stand-in for a drawing library that no registry serves: an ellipse sizex by sizey around
// (x, y); the WHEEL style adds spokes turned by the angle.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
  public String style;
  public double angle;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    int left = panel.px(x - sizex / 2), top = panel.py(y + sizey / 2);
    int width = panel.px(x + sizex / 2) - left, height = panel.py(y - sizey / 2) - top;
    g.fillOval(left, top, width, height);
    g.setColor(Color.darkGray);
    g.drawOval(left, top, width, height);
    if ("WHEEL".equals(style))
      for (int i = 0; i < 4; i++) {
        double dx = sizex / 2 * Math.cos(angle + i * Math.PI / 4), dy = sizey / 2 * Math.sin(angle + i * Math.PI / 4);
        g.drawLine(panel.px(x - dx), panel.py(y - dy), panel.px(x + dx), panel.py(y + dy));
      }
  }
}
