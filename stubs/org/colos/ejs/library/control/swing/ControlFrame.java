// Stand-in for a simulation library that no registry serves: a window. Like every element it is
// built at the view's first update, so it is shown only once the view is complete.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;
import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (properties.containsKey("onExit")) control.call(properties.get("onExit"));
        if (bool("exit")) System.exit(0);
        frame.dispose();
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /** Layout, size and location are set once, so that the user may move and resize the window. */
  @Override
  protected void build() {
    frame.getContentPane().setLayout(layout());
    if (properties.containsKey("background")) frame.getContentPane().setBackground(color("background"));
    if (properties.containsKey("size")) {
      int[] size = ints(text("size"));
      frame.setSize(size[0], size[1]);
    }
    if (properties.containsKey("location")) {
      int[] location = ints(text("location"));
      frame.setLocation(location[0], location[1]);
    }
  }

  @Override
  protected void show() {
    frame.setTitle(text("title"));
    if (frame.isVisible() != bool("visible")) frame.setVisible(bool("visible"));
  }
}
