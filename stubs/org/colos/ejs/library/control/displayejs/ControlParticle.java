// Stand-in for a simulation library that no registry serves: a particle in a drawing panel.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  @Override
  public Object getObject() { return particle; }

  @Override
  protected void show() {
    show(particle);
    particle.style = text("style");
    particle.angle = number("angle");
  }
}
