// Stand-in for a drawing library that no registry serves: a trace of points, at most maxpoints
// (0: no limit), that keeps up to memory earlier runs, drawn in the memory colour.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace extends InteractiveElement {
  public int maxpoints, memory;
  public boolean norepeat, connected;
  public Color memorycolor;
  public final List<double[]> points = new ArrayList<>();
  public final List<List<double[]>> memories = new ArrayList<>();

  /** Adds (x, y), unless norepeat and it is the last point again. */
  public void addPoint() {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] { x, y });
    if (maxpoints > 0 && points.size() > maxpoints) points.remove(0);
  }

  /** Begins a new run, the last one kept in memory. */
  public void initialize() {
    if (!points.isEmpty()) memories.add(new ArrayList<>(points));
    while (memories.size() > memory) memories.remove(0);
    points.clear();
  }

  public void clear() {
    points.clear();
    memories.clear();
  }

  @Override
  public void bounds(double[] box) {
    List<List<double[]>> all = new ArrayList<>(memories);
    all.add(points);
    for (List<double[]> run : all)
      for (double[] p : run) {
        box[0] = Math.min(box[0], p[0]);
        box[1] = Math.max(box[1], p[0]);
        box[2] = Math.min(box[2], p[1]);
        box[3] = Math.max(box[3], p[1]);
      }
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Color color = g.getColor();
    g.setColor(memorycolor);
    for (List<double[]> run : memories) draw(g, panel, run);
    g.setColor(color);
    draw(g, panel, points);
  }

  private void draw(Graphics2D g, DrawingPanel2D panel, List<double[]> run) {
    for (int i = 0; i < run.size(); i++) {
      double[] p = run.get(i), from = connected && i > 0 ? run.get(i - 1) : p;
      g.drawLine(panel.px(from[0]), panel.py(from[1]), panel.px(p[0]), panel.py(p[1]));
    }
  }
}
