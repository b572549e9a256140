// Stand-in for a drawing library that no registry serves: a drawing panel with axes.
package org.opensourcephysics.drawing2d;

public class PlottingPanel2D extends DrawingPanel2D {
  public PlottingPanel2D() { margin = 40; }
}
