// Stand-in for a drawing library that no registry serves: an arrow from (x, y) to
// (x + sizex, y + sizey), its head in the secondary colour; the SEGMENT style has no head.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  public String style;
  public Color secondaryColor = Color.black;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    int x0 = panel.px(x), y0 = panel.py(y), x1 = panel.px(x + sizex), y1 = panel.py(y + sizey);
    g.drawLine(x0, y0, x1, y1);
    if ("SEGMENT".equals(style) || x0 == x1 && y0 == y1) return;
    double a = Math.atan2(y1 - y0, x1 - x0);
    g.setColor(secondaryColor);
    g.fillPolygon(new int[] { x1, (int) (x1 - 10 * Math.cos(a - 0.4)), (int) (x1 - 10 * Math.cos(a + 0.4)) },
        new int[] { y1, (int) (y1 - 10 * Math.sin(a - 0.4)), (int) (y1 - 10 * Math.sin(a + 0.4)) }, 3);
  }
}
