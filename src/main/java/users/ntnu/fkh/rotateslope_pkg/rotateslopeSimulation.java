package users.ntnu.fkh.rotateslope_pkg;

import javax.swing.Timer;

/**
 * Runs the rotateslope model in time: while playing, one step of dt every dt of real time, the
 * view updated after each step.
 */
public class rotateslopeSimulation {
	private final rotateslope _model;
	private final Timer timer = new Timer(0, event -> step());
	final rotateslopeView _view;

	public rotateslopeSimulation(rotateslope model) {
		_model = model;
		model._simulation = this;
		_view = new rotateslopeView(this, "rotateslopeView", null);
	}

	public Object getModel() { return _model; }

	public boolean isPlaying() { return timer.isRunning(); }

	public boolean isPaused() { return !timer.isRunning(); }

	/** No translations ship, so the text comes back as it is. */
	public String translateString(String key, String text) { return text; }

	public void updateAfterModelAction() { _view.update(); }

	public void play() {
		timer.setDelay((int) Math.round(1000 * _model.dt));
		timer.start();
	}

	public void pause() { timer.stop(); }

	public void step() {
		_model._step();
		_view.update();
	}

	/** The model's start values, the view's literal properties, the traces cleared. */
	public void reset() {
		pause();
		_model.reset();
		_view.reset();
	}

	/** Begins a new run in the view: each trace keeps the last one in its memory. */
	public void initialize() { _view.initialize(); }
}
