// Stand-in for a simulation library that no registry serves: what a view implements.
package org.colos.ejs.library;

public interface View {
  void read();

  /** Reads the control's variable into the model. */
  void read(String variable);

  /** Sets the control's variables from the model. */
  void propagateValues();

  void reset();
}
