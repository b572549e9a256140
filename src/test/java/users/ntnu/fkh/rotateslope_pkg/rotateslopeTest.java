/*
 * Starts the program as main does and drives it through its Swing controls, checking the model's
 * fields against the physics of a wheel on an incline and against what the view's elements show.
 * Each test gets a fresh model, simulation and view from start, and close stops the timer and
 * disposes every frame. Work that touches Swing goes through onSwing, so it runs on the event
 * thread and has finished before the next assertion. steps calls the simulation's step directly,
 * without the timer, while drag and slide feed mouse events and slider values through the view's
 * listeners into the model.
 */
package users.ntnu.fkh.rotateslope_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.concurrent.Callable;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** Starts the program as main does and uses it as a user would. */
class rotateslopeTest {
	/**
	 * Replaced before each test, so no state carries over from one test to the next.
	 */
	rotateslopeSimulation simulation;
	rotateslope model;
	rotateslopeView view;

	@BeforeEach
	void start() {
		model = new rotateslope();
		simulation = new rotateslopeSimulation(model);
		view = simulation._view;
	}

	@AfterEach
	void close() throws Exception {
		// Pausing first keeps the timer from stepping a model whose frames are already gone; every
		// frame is disposed, the hidden one included.
		onSwing(() -> { simulation.pause(); for (Frame frame : Frame.getFrames()) frame.dispose(); });
	}

	static void onSwing(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

	static void await(Callable<Boolean> done) throws Exception {
		// Polls every 20 ms and fails once 20 s have passed without the condition becoming true.
		for (long end = System.currentTimeMillis() + 20000; !done.call(); Thread.sleep(20))
			assertTrue(System.currentTimeMillis() < end, "timed out");
	}

	static String title(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

	/**
	 * U is mg(dy − d·sin), so it is zero at the foot and the sum is the whole mechanical energy.
	 */
	double energy() { return model.K + model.U + model.KR; }

	double speed() { return Math.hypot(model.vx, model.vy); }

	/** How far the wheel's centre stands from the incline's line. */
	double heightOverIncline() { return (model.x - model._method_for_ArrowLINE_x()) * model.sc + (model.y - model.y1) * model.cs; }

	/**
	 * All n steps run in one event-thread task, so t advances by exactly n·dt; for example, 100
	 * steps of 0.01 give t = 1.
	 */
	void steps(int n) throws Exception { onSwing(() -> { for (int i = 0; i < n; i++) simulation.step(); }); }

	void drag(double x, double y, double toX, double toY) throws Exception {
		onSwing(() -> {
			// The panel is painted before px and py convert world coordinates into pixels.
			view.DrawingPanel.paintImmediately(view.DrawingPanel.getBounds());
			Point from = new Point(view.DrawingPanel.px(x), view.DrawingPanel.py(y)), to = new Point(view.DrawingPanel.px(toX), view.DrawingPanel.py(toY));
			view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, from.x, from.y, 1, false, MouseEvent.BUTTON1));
			view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, to.x, to.y, 1, false, MouseEvent.BUTTON1));
		});
	}

	/** Moves the slider, that spans minimum..maximum, to the value, as a user's drag does. */
	void slide(JSlider slider, double minimum, double maximum, double value) throws Exception {
		// Takes the value's fraction of the span, scaled to the slider's maximum and rounded; 0.1
		// on 0..1.5 is one fifteenth of the way along.
		onSwing(() -> slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum())));
	}

	@Test
	void startShowsTheWindowWithTheModelsValues() throws Exception {
		// Every public field of the view must be set once it is built.
		for (java.lang.reflect.Field element : rotateslopeView.class.getFields()) assertNotNull(element.get(view), element.getName());
		JFrame frame = (JFrame) view.Frame;
		assertTrue(frame.isVisible());
		assertEquals("Frame", frame.getTitle());
		assertEquals(new java.awt.Rectangle(5, 12, 801, 458), frame.getBounds());
		assertFalse(((JFrame) view.getElement("_TOP_SECRET_").getObject()).isVisible());
		// The model's mu of 0.79992 is shown rounded; the last assertion checks that showing it
		// did not write 0.8 back.
		assertEquals("mu=0.8", title(view.Slidermu));
		assertEquals("D=1.0", title(view.SliderD));
		assertEquals("cta=30.0 degree", title(view.slidercta));
		assertEquals("reset initialize play", view.reset.getText() + " " + view.initialize.getText() + " " + view.playpause.getText());
		assertEquals("showF showFc Ground", view.showF.getText() + " " + view.showFc.getText() + " " + view.Ground.getText());
		assertEquals("Energy-time", view.PlottingPanel.title);
		assertEquals(model.l_msg1, view.Text.text);
		assertEquals(model.x, view.Particle.x);
		assertEquals(model.D, view.Particle.sizex);
		// heightOverIncline projects the centre's offset from the incline's top end onto the
		// normal (sin, cos); x and y from place make this equal to R for any d.
		assertEquals(model.R, heightOverIncline(), 1e-12);
		assertEquals(0, model.d);
		assertTrue(Math.hypot(view.Particle2.x - model.x, view.Particle2.y - model.y) <= model.R);
		// The incline's line starts at the top end and reaches dx to the right.
		assertEquals(model._method_for_ArrowLINE_x() + model.dx, view.ArrowLINE.x + view.ArrowLINE.sizex, 1e-12);
		assertTrue(view.DrawingPanel.elements.contains(view.Particle) && view.PlottingPanel.elements.contains(view.TraceE));
		assertEquals(0.79992, model.mu, "building the view feeds no values back");
	}

	@Test
	void playAndPauseRunTheModelInTime() throws Exception {
		onSwing(() -> view.playpause.doClick());
		assertTrue(simulation.isPlaying());
		assertEquals("pause", view.playpause.getText());
		assertFalse(view.reset.isEnabled() || view.initialize.isEnabled());
		await(() -> model.t > 0.2);
		onSwing(() -> view.playpause.doClick());
		double t = model.t;
		// If t has not moved after 100 ms, the timer has really stopped.
		Thread.sleep(100);
		assertEquals(t, model.t);
		assertTrue(model.d > 0 && view.Particle.x == model.x);
		assertEquals("play", view.playpause.getText());
		assertTrue(view.reset.isEnabled() && view.initialize.isEnabled());
	}

	@Test
	void withALargeMuTheWheelRollsAndKeepsItsEnergy() throws Exception {
		// At 30° with the default mu, rolling needs mg/6 ≈ 1.63 N of friction, which is well under
		// mu·mg·cos ≈ 6.8 N, so the wheel rolls throughout.
		double energy = energy();
		steps(100);
		assertEquals(1, model.t, 1e-9);
		// With c2 = 0.5 the acceleration is 9.8·0.5/1.5 ≈ 3.27, which is also the speed after 1 s;
		// friction does no work while rolling, so energy is kept.
		assertEquals(model.g * model.sc / (1 + model.c2), speed(), 1e-9);
		assertEquals(speed(), model.omega * model.R, 1e-9);
		assertEquals(energy, energy(), 1e-9);
		assertEquals(model.mg * model.sc * model.c2 / (1 + model.c2), model.fr, 1e-12);
		assertEquals("rolling without slipping", view.Text.text);
		assertEquals(model.R, heightOverIncline(), 1e-12);
	}

	@Test
	void withASmallMuTheWheelSlipsAndLosesEnergy() throws Exception {
		// At mu = 0.1 the friction limit is about 0.85 N, below the 1.63 N that rolling needs, so
		// the wheel slips from the start.
		slide(view.Slidermu, 0, 1.5, 0.1);
		assertEquals(0.1, model.mu, 1e-12);
		assertEquals("slipping", view.Text.text);
		double energy = energy();
		steps(100);
		assertEquals(model.g * (model.sc - model.mu * model.cs), speed(), 1e-9);
		assertEquals(model.mu * model.mg * model.cs * model.R * model.R / model.I, model.omega * model.R, 1e-9);
		assertEquals(model.mu * model.mg * model.cs, model.fr, 1e-12);
		// c decreases as the wheel turns clockwise, so d + c·R is how far the rim slid, and
		// friction times that distance is the energy lost.
		assertEquals(model.fr * (model.d + model.c * model.R), energy - energy(), 1e-9, "the work of friction on the slip");
		assertEquals("slipping", model.l_msg);
	}

	@Test
	void aRunStopsAtTheFootAndIsPlotted() throws Exception {
		// Each trace keeps only its last npt points.
		model.npt = 50;
		onSwing(() -> view.playpause.doClick());
		await(simulation::isPaused);
		// _step checks for the foot before it moves the wheel, so d can pass dx/cos (≈ 9.24 at
		// 30°) by up to one step.
		assertTrue(model.d >= model.dx / model.cs && model.d < model.dx / model.cs + 0.1);
		assertEquals("play", model.label);
		for (InteractiveTrace trace : new InteractiveTrace[] { view.TraceK, view.TraceU, view.TraceKR, view.TraceE, view.Tracep })
			assertEquals(50, trace.points.size());
		double[] last = view.TraceE.points.get(49);
		assertEquals(model.t, last[0]);
		assertEquals(energy(), last[1], 1e-9);
		assertEquals(model.U, view.TraceU.points.get(49)[1]);
		assertEquals(model.xp, view.Tracep.points.get(49)[0]);
	}

	@Test
	void initializeAndResetBeginAnew() throws Exception {
		// With nt = 1 each trace remembers only one earlier run.
		model.nt = 1;
		onSwing(() -> { view.playpause.doClick(); simulation.step(); view.playpause.doClick(); });
		slide(view.slidercta, 5, 50, 40);
		onSwing(() -> view.initialize.doClick());
		assertEquals(40, model.ctaa, 0.02);
		assertEquals(0, model.t);
		assertEquals(0, model.d);
		assertEquals(0, speed());
		// initialize moved the first run into memory and left the points empty.
		assertEquals(1, view.TraceK.memories.size());
		assertTrue(view.TraceK.points.isEmpty());
		onSwing(() -> { view.playpause.doClick(); simulation.step(); view.playpause.doClick(); view.initialize.doClick(); });
		assertEquals(1, view.TraceK.memories.size(), "nt runs are kept");
		// reset restores the model's start values, including nt = 3 and showf, and clears the
		// traces' memories.
		onSwing(() -> { view.showF.doClick(); view.reset.doClick(); });
		assertEquals(30, model.ctaa, 1e-9);
		assertTrue(model.showf && view.showF.isSelected());
		assertEquals(3, model.nt);
		assertTrue(view.TraceK.memories.isEmpty());
		assertEquals("cta=30.0 degree", title(view.slidercta));
	}

	@Test
	void slidersSnapAndSetTheModel() throws Exception {
		// The slider snaps, so 0.73 becomes 0.7.
		slide(view.Slidermu, 0, 1.5, 0.73);
		assertEquals(0.7, model.mu, 1e-12);
		assertEquals("mu=0.7", title(view.Slidermu));
		slide(view.Slidermu, 0, 1.5, 1.5);
		assertEquals(1.5, model.mu, 1e-12);
		// D is bounded below by size (0.2) and above by range/3 (2); at D = 1.6, R = 0.8, and
		// place keeps the centre R above the incline.
		slide(view.SliderD, model.size, model._method_for_SliderD_maximum(), 1.6);
		assertEquals(1.6, model.D, 1e-3);
		assertEquals(model.D / 2, model.R);
		assertEquals(model.R, heightOverIncline(), 1e-12);
		assertEquals(model.D, view.Particle.sizex);
		slide(view.slidercta, 5, 50, 20);
		assertEquals(20, model.ctaa, 0.02);
		assertEquals(model.ctaa / model.c2a, model.cta, 1e-12);
		assertEquals(model.dx * Math.tan(model.cta), -view.ArrowLINE.sizey, 1e-12);
		assertEquals(model.R, heightOverIncline(), 1e-12);
	}

	@Test
	void draggingTheInclineTurnsItWithinTheSlidersRange() throws Exception {
		double top = model._method_for_ArrowLINE_x(), foot = model.ymin + 1;
		// Raising the top end to dx above the foot makes atan2 of equal legs 45°; pixel rounding
		// allows 1°.
		drag(top, model.y1, top, foot + model.dx);
		assertEquals(45, model.ctaa, 1);
		assertEquals(model.ctaa, Double.parseDouble(title(view.slidercta).split("[= ]")[1]), 0.05);
		assertEquals(model.R, heightOverIncline(), 1e-12);
		// Beyond 50° the angle is clamped, and dx stays 8.
		drag(top, model.y1, top, model.ymax + 5);
		assertEquals(50, model.ctaa, 1e-9);
		assertEquals(8, model.dx, 1e-9);
		drag(top, model.y1, top, foot - 1);
		assertEquals(5, model.ctaa, 1e-9);
		// dx is clamped to xmax − xmin − 2 = 10; the height left from the 5° incline, 8·tan 5° ≈
		// 0.70, gives about 4° over 10, which slope raises to 5°, and y1 is then recomputed.
		drag(top + model.dx, foot, top + model.dx + 20, foot);
		assertEquals(5, model.ctaa, 1e-9);
		assertEquals(model.xmax - model.xmin - 2, model.dx, 1e-9);
		assertEquals(foot + model.dx * Math.tan(model.cta), model.y1, 1e-9);
	}

	@Test
	void draggingTheMarkerPicksAPointOfTheWheel() throws Exception {
		// The marker dropped 0.2 left of the centre sets mr = 0.2 and cp = atan2(0, −0.2) − c.
		drag(model.xp, model.yp, model.x - 0.2, model.y);
		assertEquals(0.2, model.mr, 0.03);
		assertEquals(model.x - model.mr, model.xp, 1e-3);
		// A drag 3 below the centre is clamped to the rim, R = 0.5, at cp = −π/2 − c.
		drag(model.xp, model.yp, model.x, model.y - 3);
		assertEquals(model.R, model.mr);
		assertEquals(model.y - model.R, view.Particle2.y, 1e-3);
		steps(10);
		assertEquals(model.R, Math.hypot(model.xp - model.x, model.yp - model.y), 1e-12);
		// The marker turns with c and keeps cp, so its offset follows R·cos(c − π/2); the view
		// reads positions through pixels, hence the tolerance.
		assertEquals(model.R * Math.cos(model.c - Math.PI / 2), model.xp - model.x, 0.01);
	}

	@Test
	void checkBoxesShowAndHideTheirArrows() throws Exception {
		// By default showf is on and showc and rg are off.
		assertTrue(view.ArrowFr.visible && view.ArrowV.visible && !view.Arrowmgsc.visible && !view.Arrowvg.visible);
		onSwing(() -> { view.showF.doClick(); view.showFc.doClick(); view.Ground.doClick(); });
		assertTrue(!model.showf && model.showc && model.rg);
		assertTrue(!view.ArrowFr.visible && !view.ArrowV.visible && view.Arrowmgsc.visible && view.Arrowmgcs.visible && view.Arrowvg.visible && view.Arrowpv.visible);
		steps(20);
		// The marker's velocity arrow equals the rotational part vxp − vx, with the second arrow
		// chained at its tip.
		assertEquals(view.Arrowvxp.sizex, view.Arrowvg.sizex + view.Arrowpv.sizex, 1e-12);
		assertEquals(view.Arrowpv.x, view.Arrowvg.x + view.Arrowvg.sizex, 1e-12);
		// The sizes (mg·sin·F·cos, −mg·sin·F·sin) give a length of mg·F·sin, which is 0.98 with
		// the defaults.
		assertEquals(model.mg * model.F * model.sc, Math.hypot(view.Arrowmgsc.sizex, view.Arrowmgsc.sizey), 1e-12);
	}

	@Test
	void closingTheWindowCallsOnExitAndEnds() throws Exception {
		onSwing(() -> view.playpause.doClick());
		// The manager allows everything except exit, which throws the status so the close
		// handler's exit comes back through invokeAndWait.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) { }

			@Override
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try {
			Exception exit = assertThrows(Exception.class, () -> onSwing(() -> ((JFrame) view.Frame).dispatchEvent(new WindowEvent((JFrame) view.Frame, WindowEvent.WINDOW_CLOSING))));
			assertEquals("exit 0", exit.getCause().getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// Closing called _onExit, which paused the timer before the exit.
		assertTrue(simulation.isPaused());
	}

	@Test
	void theCodebaseIsSetFromJnlpCodebase() throws Exception {
		System.setProperty("jnlp.codebase", "http://localhost/rotateslope/");
		try {
			// The codebase is read from jnlp.codebase when the view is built; a value that is not
			// a URL leaves it null.
			assertEquals("http://localhost/rotateslope/", new rotateslopeSimulation(new rotateslope())._view.getUserCodebase().toString());
			System.setProperty("jnlp.codebase", "not a url");
			assertNull(new rotateslopeSimulation(new rotateslope())._view.getUserCodebase());
		} finally {
			System.clearProperty("jnlp.codebase");
		}
		// The fixture's view was built before the property was set, so its codebase is null.
		assertNull(view.getUserCodebase());
	}
}
