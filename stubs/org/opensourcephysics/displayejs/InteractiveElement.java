// Stand-in for a drawing library that no registry serves: what a drawing panel draws and lets
// the user drag, by its origin (x, y) when enabled and by its head when enabledSecondary.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
  public double x, y, sizex, sizey;
  public boolean enabled, enabledSecondary, visible = true;
  public Color color = Color.black;
  public float stroke;
  /** Runs after a user's drag has moved x, y, sizex or sizey. */
  public Runnable dragged;

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** Widens {xmin, xmax, ymin, ymax} to hold the data that this element shows. */
  public void bounds(double[] box) { }
}
