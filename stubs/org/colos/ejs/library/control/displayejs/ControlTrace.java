// Stand-in for a simulation library that no registry serves: a trace that adds the point
// (x, y) at each update while active.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void show() {
    show(trace);
    trace.maxpoints = (int) number("maxpoints");
    trace.memory = (int) number("memory");
    trace.norepeat = bool("norepeat");
    trace.connected = bool("connected");
    trace.memorycolor = color("memorycolor");
    if (bool("active")) trace.addPoint();
  }

  @Override
  protected void initialize() { trace.initialize(); }

  @Override
  protected void reset() { trace.clear(); }
}
