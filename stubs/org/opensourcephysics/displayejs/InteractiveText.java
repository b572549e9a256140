// Stand-in for a drawing library that no registry serves: a text centred on (x, y), or hanging
// from it when its elementposition is NORTH.
package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText extends InteractiveElement {
  public String text = "", elementposition;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    FontMetrics metrics = g.getFontMetrics();
    int ascent = "NORTH".equals(elementposition) ? metrics.getAscent() : metrics.getAscent() / 2;
    g.drawString(text, panel.px(x) - metrics.stringWidth(text) / 2, panel.py(y) + ascent);
  }
}
