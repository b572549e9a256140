// Stand-in for a drawing library that no registry serves: a panel that maps xmin..xmax,
// ymin..ymax (or the data, when autoscaled) to its pixels, draws its elements and lets the
// user drag them.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import org.opensourcephysics.displayejs.InteractiveElement;

public class DrawingPanel2D extends JPanel {
  public final List<InteractiveElement> elements = new ArrayList<>();
  public double xmin, xmax, ymin, ymax;
  public boolean autoscaleX, autoscaleY, square;
  public String title;
  /** Room around the data for the axes. */
  protected int margin;
  private double originX, originY, scaleX = 1, scaleY = 1;
  private InteractiveElement dragged;
  private boolean head;

  public DrawingPanel2D() {
    setBackground(Color.white);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        dragged = null;
        for (InteractiveElement element : elements) { // the last one drawn is on top
          if (element.enabled && near(event, element.x, element.y)) { dragged = element; head = false; }
          if (element.enabledSecondary && near(event, element.x + element.sizex, element.y + element.sizey)) { dragged = element; head = true; }
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (dragged == null) return;
        double x = (event.getX() - originX) / scaleX, y = (originY - event.getY()) / scaleY;
        if (head) { dragged.sizex = x - dragged.x; dragged.sizey = y - dragged.y; }
        else { dragged.x = x; dragged.y = y; }
        dragged.dragged.run();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  private boolean near(MouseEvent event, double x, double y) {
    return Math.abs(event.getX() - px(x)) <= 6 && Math.abs(event.getY() - py(y)) <= 6;
  }

  public int px(double x) { return (int) Math.round(originX + x * scaleX); }

  public int py(double y) { return (int) Math.round(originY - y * scaleY); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double[] box = { xmin, xmax, ymin, ymax }, data = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (InteractiveElement element : elements) element.bounds(data);
    if (autoscaleX && data[0] <= data[1]) { box[0] = data[0]; box[1] = data[1]; }
    if (autoscaleY && data[2] <= data[3]) { box[2] = data[2] - (data[3] - data[2]) / 20; box[3] = data[3] + (data[3] - data[2]) / 20; }
    if (box[1] <= box[0]) box[1] = box[0] + 1;
    if (box[3] <= box[2]) box[3] = box[2] + 1;
    int width = getWidth() - 2 * margin, height = getHeight() - 2 * margin;
    scaleX = width / (box[1] - box[0]);
    scaleY = height / (box[3] - box[2]);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = margin + (width - scaleX * (box[1] - box[0])) / 2 - box[0] * scaleX;
    originY = getHeight() - margin - (height - scaleY * (box[3] - box[2])) / 2 + box[2] * scaleY;
    g.setColor(Color.gray);
    if (margin > 0) {
      g.drawRect(px(box[0]), py(box[3]), px(box[1]) - px(box[0]), py(box[2]) - py(box[3]));
      for (int i = 0; i <= 4; i++) {
        double x = box[0] + i * (box[1] - box[0]) / 4, y = box[2] + i * (box[3] - box[2]) / 4;
        g.drawString(String.format("%.3g", x), px(x) - 12, py(box[2]) + 14);
        g.drawString(String.format("%.3g", y), 2, py(y) + 4);
      }
    }
    if (title != null) g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, 14);
    for (InteractiveElement element : elements)
      if (element.visible) {
        g.setColor(element.color);
        g.setStroke(new BasicStroke(Math.max(1, element.stroke)));
        element.draw(g, this);
      }
  }
}
