/*
 * Builds the window, panels, scene elements, energy plots, sliders, buttons and check boxes of the
 * rotateslope simulation, and keeps them in step with the public fields of the model object. The
 * constructor resets the model and builds every element on the Swing event thread through
 * createControl. It then registers one listener for each model variable. Values move by name in
 * both directions: propagateValues copies every model field, plus the simulation's playing and
 * paused flags, into the view, and read(String) copies one named view value back into the matching
 * model field. Element properties are bound either to those names or to "%...%" expressions that
 * call _model methods, while reset() restores only the literal property values before handing on
 * to the base class.
 */
package users.ntnu.fkh.rotateslope_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A class to define the view for the rotateslope simulation.
 * 
 */
class rotateslopeView extends EjsControl implements View {
	/**
	 * Owning simulation: supplies the playing and paused flags, supplies the translated strings,
	 * and is registered under the target name "_simulation".
	 */
	private rotateslopeSimulation _simulation=null; 
	/**
	 * Model taken from the simulation; each listener name matches one of its public fields, and
	 * the "_model." action strings in createControl are resolved through the target added in the
	 * constructor.
	 */
	private rotateslope _model=null;

	/**
	 * Window component returned by the "Frame" element; like every public element field below, it
	 * stays null until createControl has run.
	 */
	public Component Frame; 

	/**
	 * Holds the drawing panel and the plotting panel side by side, using a one-row grid at the
	 * frame's center.
	 */
	public JPanel Panel2; 
	/**
	 * Scene panel with fixed axis limits taken from xmin, xmax, ymin and ymax.
	 */
	public DrawingPanel2D DrawingPanel; 
	/**
	 * Wheel-style particle drawn at (x, y), sized by D and turned by c.
	 */
	public InteractiveParticle Particle; 
	public InteractiveArrow ArrowLINE; 
	public InteractiveArrow Arrowmg; 
	public InteractiveArrow Arrowmgsc;
	public InteractiveArrow Arrowmgcs;
	public InteractiveArrow ArrowFr; 
	/**
	 * Message text pinned at the top of the scene, showing l_msg by default.
	 */
	public InteractiveText Text; 
	public InteractiveArrow ArrowV; 
	/**
	 * Draggable marker drawn at (xp, yp).
	 */
	public InteractiveParticle Particle2; 
	public InteractiveArrow Arrowvg; 
	public InteractiveArrow Arrowpv; 
	public InteractiveArrow Arrowvxp; 
	/**
	 * Path left by the (xp, yp) marker.
	 */
	public InteractiveTrace Tracep; 
	public PlottingPanel2D PlottingPanel; 
	/**
	 * TraceK, TraceU, TraceKR and TraceE plot K, U, KR and a model-computed value against t.
	 */
	public InteractiveTrace TraceK; 
	public InteractiveTrace TraceU; 
	public InteractiveTrace TraceKR; 
	public InteractiveTrace TraceE; 
	public JPanel Panel3; 
	public JPanel Panel4; 
	/**
	 * Each slider writes one model variable: mu, D and ctaa in that order.
	 */
	public JSlider Slidermu; 
	public JSlider SliderD; 
	public JSlider slidercta; 
	public JPanel Panel; 
	/**
	 * The reset and initialize buttons are enabled according to the _isPaused value pushed in
	 * propagateValues.
	 */
	public JButton reset; 
	public JButton initialize; 
	public JButton playpause; 
	/**
	 * The three check boxes write showf, showc and rg, and those flags switch arrow groups in the
	 * scene on and off.
	 */
	public JCheckBox showF; 
	public JCheckBox showFc; 
	public JCheckBox Ground; 

	/**
	 * Targets are registered before any element is created, because the elements' action strings
	 * name "_simulation" and "_model".
	 */
	public rotateslopeView(rotateslopeSimulation _simulation, String _name, Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		_model = (rotateslope) _simulation.getModel();
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize() and the first update(), so the first values
		// handed to the view are the reset state.
		_model.reset();
		initialize();
		// Simulation updates stay off while the view is being assembled and are turned back on
		// only after the elements exist and have received values.
		setUpdateSimulation(false);

		// If the jnlp.codebase property is missing or is not a valid URL, the exception is
		// swallowed and no user codebase is set.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }

		// This update fills the name table before any element exists; the second update after
		// createControl pushes those values into the newly built elements.
		update();
		// The elements are Swing components, so they are created on the event dispatch thread;
		// invokeAndWait blocks until they all exist, so the listeners and updates that follow can
		// see them.
		if (SwingUtilities.isEventDispatchThread()) this.createControl();
		else {
			// If element creation throws or the wait is interrupted, the stack trace is printed
			// and construction goes on, and any element field not yet assigned stays null.
			try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() { rotateslopeView.this.createControl(); }
			});
			} catch (InvocationTargetException exc) { exc.printStackTrace();
			} catch (InterruptedException exc) { exc.printStackTrace(); }
		}
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// One listener per model variable, each named after its model field; read(String),
		// propagateValues and this list must name the same variables, or a field will sync in one
		// direction only.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("size2","apply(\"size2\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("D","apply(\"D\")");
		addListener("R","apply(\"R\")");
		addListener("showf","apply(\"showf\")");
		addListener("showc","apply(\"showc\")");
		addListener("npt","apply(\"npt\")");
		addListener("pi","apply(\"pi\")");
		addListener("nt","apply(\"nt\")");
		addListener("dx","apply(\"dx\")");
		addListener("y1","apply(\"y1\")");
		addListener("dy","apply(\"dy\")");
		addListener("cta","apply(\"cta\")");
		addListener("c2a","apply(\"c2a\")");
		addListener("ctaa","apply(\"ctaa\")");
		addListener("sc","apply(\"sc\")");
		addListener("cs","apply(\"cs\")");
		addListener("K","apply(\"K\")");
		addListener("KR","apply(\"KR\")");
		addListener("U","apply(\"U\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("c","apply(\"c\")");
		addListener("omega","apply(\"omega\")");
		addListener("mu","apply(\"mu\")");
		addListener("m","apply(\"m\")");
		addListener("I","apply(\"I\")");
		addListener("g","apply(\"g\")");
		addListener("mg","apply(\"mg\")");
		addListener("mr","apply(\"mr\")");
		addListener("fr","apply(\"fr\")");
		addListener("F","apply(\"F\")");
		addListener("d","apply(\"d\")");
		addListener("c2","apply(\"c2\")");
		addListener("vxp","apply(\"vxp\")");
		addListener("vyp","apply(\"vyp\")");
		addListener("xp","apply(\"xp\")");
		addListener("yp","apply(\"yp\")");
		addListener("cp","apply(\"cp\")");
		addListener("rg","apply(\"rg\")");
		// The label strings are synchronized like the numbers; button and text elements show them
		// through "%l_reset%"-style defaults.
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("l_msg1","apply(\"l_msg1\")");
		addListener("l_msg2","apply(\"l_msg2\")");
		addListener("l_msg","apply(\"l_msg\")");
   } // end of constructor

   /* read */
   public void read() { }

   /* read[varname] */
   public void read(String _n) {
      // Each line tests the name against one variable, and because the names are distinct at most
      // one field changes; an unknown name changes nothing.
      if ("range".equals(_n)) _model.range = getDouble("range"); // variable: range
      if ("xmin".equals(_n)) _model.xmin = getDouble("xmin"); // variable: xmin
      if ("xmax".equals(_n)) _model.xmax = getDouble("xmax"); // variable: xmax
      if ("ymin".equals(_n)) _model.ymin = getDouble("ymin"); // variable: ymin
      if ("ymax".equals(_n)) _model.ymax = getDouble("ymax"); // variable: ymax
      if ("t".equals(_n)) _model.t = getDouble("t"); // variable: t
      if ("dt".equals(_n)) _model.dt = getDouble("dt"); // variable: dt
      if ("size".equals(_n)) _model.size = getDouble("size"); // variable: size
      if ("size2".equals(_n)) _model.size2 = getDouble("size2"); // variable: size2
      if ("stroke".equals(_n)) _model.stroke = getDouble("stroke"); // variable: stroke
      if ("D".equals(_n)) _model.D = getDouble("D"); // variable: D
      if ("R".equals(_n)) _model.R = getDouble("R"); // variable: R
      // showf and showc are read as booleans because the check boxes write them and visibility
      // properties read them.
      if ("showf".equals(_n)) _model.showf = getBoolean("showf"); // variable: showf
      if ("showc".equals(_n)) _model.showc = getBoolean("showc"); // variable: showc
      // npt is read as an int; it sets the maxpoints of every trace.
      if ("npt".equals(_n)) _model.npt = getInt("npt"); // variable: npt
      if ("pi".equals(_n)) _model.pi = getDouble("pi"); // variable: pi
      // nt is read as an int; it is the memory setting of the four energy traces.
      if ("nt".equals(_n)) _model.nt = getInt("nt"); // variable: nt
      if ("dx".equals(_n)) _model.dx = getDouble("dx"); // variable: dx
      if ("y1".equals(_n)) _model.y1 = getDouble("y1"); // variable: y1
      if ("dy".equals(_n)) _model.dy = getDouble("dy"); // variable: dy
      // Only ctaa has a slider; cta and c2a are synced like any other field.
      if ("cta".equals(_n)) _model.cta = getDouble("cta"); // variable: cta
      if ("c2a".equals(_n)) _model.c2a = getDouble("c2a"); // variable: c2a
      if ("ctaa".equals(_n)) _model.ctaa = getDouble("ctaa"); // variable: ctaa
      if ("sc".equals(_n)) _model.sc = getDouble("sc"); // variable: sc
      if ("cs".equals(_n)) _model.cs = getDouble("cs"); // variable: cs
      if ("K".equals(_n)) _model.K = getDouble("K"); // variable: K
      if ("KR".equals(_n)) _model.KR = getDouble("KR"); // variable: KR
      if ("U".equals(_n)) _model.U = getDouble("U"); // variable: U
      if ("x".equals(_n)) _model.x = getDouble("x"); // variable: x
      if ("y".equals(_n)) _model.y = getDouble("y"); // variable: y
      if ("vx".equals(_n)) _model.vx = getDouble("vx"); // variable: vx
      if ("vy".equals(_n)) _model.vy = getDouble("vy"); // variable: vy
      if ("c".equals(_n)) _model.c = getDouble("c"); // variable: c
      if ("omega".equals(_n)) _model.omega = getDouble("omega"); // variable: omega
      if ("mu".equals(_n)) _model.mu = getDouble("mu"); // variable: mu
      if ("m".equals(_n)) _model.m = getDouble("m"); // variable: m
      if ("I".equals(_n)) _model.I = getDouble("I"); // variable: I
      if ("g".equals(_n)) _model.g = getDouble("g"); // variable: g
      if ("mg".equals(_n)) _model.mg = getDouble("mg"); // variable: mg
      if ("mr".equals(_n)) _model.mr = getDouble("mr"); // variable: mr
      if ("fr".equals(_n)) _model.fr = getDouble("fr"); // variable: fr
      if ("F".equals(_n)) _model.F = getDouble("F"); // variable: F
      if ("d".equals(_n)) _model.d = getDouble("d"); // variable: d
      if ("c2".equals(_n)) _model.c2 = getDouble("c2"); // variable: c2
      if ("vxp".equals(_n)) _model.vxp = getDouble("vxp"); // variable: vxp
      if ("vyp".equals(_n)) _model.vyp = getDouble("vyp"); // variable: vyp
      if ("xp".equals(_n)) _model.xp = getDouble("xp"); // variable: xp
      if ("yp".equals(_n)) _model.yp = getDouble("yp"); // variable: yp
      if ("cp".equals(_n)) _model.cp = getDouble("cp"); // variable: cp
      // rg is the Ground check box's flag and governs whether Arrowvg and Arrowpv are visible.
      if ("rg".equals(_n)) _model.rg = getBoolean("rg"); // variable: rg
      // The label fields are read with getString; a typed getter that does not match a field's
      // type would not compile, so the getter must change with the field.
      if ("l_play".equals(_n)) _model.l_play = getString("l_play"); // variable: l_play
      if ("l_pause".equals(_n)) _model.l_pause = getString("l_pause"); // variable: l_pause
      if ("l_reset".equals(_n)) _model.l_reset = getString("l_reset"); // variable: l_reset
      if ("l_init".equals(_n)) _model.l_init = getString("l_init"); // variable: l_init
      if ("label".equals(_n)) _model.label = getString("label"); // variable: label
      if ("l_step".equals(_n)) _model.l_step = getString("l_step"); // variable: l_step
      if ("l_msg1".equals(_n)) _model.l_msg1 = getString("l_msg1"); // variable: l_msg1
      if ("l_msg2".equals(_n)) _model.l_msg2 = getString("l_msg2"); // variable: l_msg2
      if ("l_msg".equals(_n)) _model.l_msg = getString("l_msg"); // variable: l_msg
   } // end of read(String)

   @Override
   public void propagateValues() {
		// _isPlaying and _isPaused are not model fields; they come from the simulation and are
		// pushed first, so button enablement bound to _isPaused follows the run state.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
      // The model fields are pushed in the same order and with the same names as in read(String).
      setValue("range",_model.range); // variable: range
      setValue("xmin",_model.xmin); // variable: xmin
      setValue("xmax",_model.xmax); // variable: xmax
      setValue("ymin",_model.ymin); // variable: ymin
      setValue("ymax",_model.ymax); // variable: ymax
      setValue("t",_model.t); // variable: t
      setValue("dt",_model.dt); // variable: dt
      setValue("size",_model.size); // variable: size
      setValue("size2",_model.size2); // variable: size2
      setValue("stroke",_model.stroke); // variable: stroke
      setValue("D",_model.D); // variable: D
      setValue("R",_model.R); // variable: R
      // Pushing showf and showc is what shows or hides the force and component arrows after the
      // model changes them.
      setValue("showf",_model.showf); // variable: showf
      setValue("showc",_model.showc); // variable: showc
      setValue("npt",_model.npt); // variable: npt
      setValue("pi",_model.pi); // variable: pi
      setValue("nt",_model.nt); // variable: nt
      setValue("dx",_model.dx); // variable: dx
      setValue("y1",_model.y1); // variable: y1
      setValue("dy",_model.dy); // variable: dy
      setValue("cta",_model.cta); // variable: cta
      setValue("c2a",_model.c2a); // variable: c2a
      setValue("ctaa",_model.ctaa); // variable: ctaa
      setValue("sc",_model.sc); // variable: sc
      setValue("cs",_model.cs); // variable: cs
      setValue("K",_model.K); // variable: K
      setValue("KR",_model.KR); // variable: KR
      setValue("U",_model.U); // variable: U
      setValue("x",_model.x); // variable: x
      setValue("y",_model.y); // variable: y
      setValue("vx",_model.vx); // variable: vx
      setValue("vy",_model.vy); // variable: vy
      setValue("c",_model.c); // variable: c
      setValue("omega",_model.omega); // variable: omega
      setValue("mu",_model.mu); // variable: mu
      setValue("m",_model.m); // variable: m
      setValue("I",_model.I); // variable: I
      setValue("g",_model.g); // variable: g
      setValue("mg",_model.mg); // variable: mg
      setValue("mr",_model.mr); // variable: mr
      setValue("fr",_model.fr); // variable: fr
      setValue("F",_model.F); // variable: F
      setValue("d",_model.d); // variable: d
      setValue("c2",_model.c2); // variable: c2
      setValue("vxp",_model.vxp); // variable: vxp
      setValue("vyp",_model.vyp); // variable: vyp
      setValue("xp",_model.xp); // variable: xp
      setValue("yp",_model.yp); // variable: yp
      setValue("cp",_model.cp); // variable: cp
      // rg governs whether Arrowvg and Arrowpv are visible.
      setValue("rg",_model.rg); // variable: rg
      // Pushing the label strings refreshes the button and message texts that refer to them.
      setValue("l_play",_model.l_play); // variable: l_play
      setValue("l_pause",_model.l_pause); // variable: l_pause
      setValue("l_reset",_model.l_reset); // variable: l_reset
      setValue("l_init",_model.l_init); // variable: l_init
      setValue("label",_model.label); // variable: label
      setValue("l_step",_model.l_step); // variable: l_step
      setValue("l_msg1",_model.l_msg1); // variable: l_msg1
      setValue("l_msg2",_model.l_msg2); // variable: l_msg2
      setValue("l_msg",_model.l_msg); // variable: l_msg

	} // end of propagateValues

	// --------------------------
	// Methods for creating the control
	// --------------------------

	private void createControl() {
		// Invisible helper frame created before every other element, with waitForReset set; no
		// field keeps a reference to it.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100"); 
		// Main window, with border layout; closing it runs _model._onExit(), and its title and
		// size come from translateString with "Frame" and "801,458" as defaults.
		Frame = (Component) addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","5,12").setProperty("size",_simulation.translateString("View.Frame.size","\"801,458\"")).getObject(); 
		// The grid spec with one row places DrawingPanel and PlottingPanel next to each other.
		Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0").getObject(); 
		// Autoscaling is off, so the view shows exactly the xmin..xmax by ymin..ymax window, and
		// square keeps one unit the same length on both axes.
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel2").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject(); 
		// sizex and sizey are both bound to D, so the wheel's diameter follows SliderD; angle is
		// bound to c; enabled is false, so the wheel cannot be dragged.
		Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","D").setProperty("sizey","D").setProperty("enabled","false").setProperty("style","WHEEL").setProperty("angle","c").setProperty("color","200,220,208").getObject(); 
		// Segment starting at a model-computed x and at y1, spanning dx across and a
		// model-computed height; it is enabled, and dragging it calls the model's drag method.
		ArrowLINE = (InteractiveArrow) addElement(new ControlArrow(),"ArrowLINE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_ArrowLINE_x()%").setProperty("y","y1").setProperty("sizex","dx").setProperty("sizey","%_model._method_for_ArrowLINE_sizey()%").setProperty("enabledSecondary","true").setProperty("enabled","true").setProperty("dragaction","_model._method_for_ArrowLINE_dragaction()").setProperty("style","SEGMENT").setProperty("color","darkGray").setProperty("secondaryColor","darkGray").getObject(); 
		// Arrow from the wheel center whose vertical length comes from a model method and whose
		// line width comes from stroke.
		Arrowmg = (InteractiveArrow) addElement(new ControlArrow(),"Arrowmg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrowmg_sizey()%").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black").setProperty("stroke","stroke").getObject(); 
		// Arrowmgsc and Arrowmgcs both start at the wheel center and are bound to showc, so the
		// showFc check box shows or hides both of them together.
		Arrowmgsc = (InteractiveArrow) addElement(new ControlArrow(),"Arrowmgsc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","%_model._method_for_Arrowmgsc_sizex()%").setProperty("sizey","%_model._method_for_Arrowmgsc_sizey()%").setProperty("visible","showc").setProperty("enabled","false").setProperty("color","gray").setProperty("secondaryColor","gray").getObject(); 
		Arrowmgcs = (InteractiveArrow) addElement(new ControlArrow(),"Arrowmgcs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","%_model._method_for_Arrowmgcs_sizex()%").setProperty("sizey","%_model._method_for_Arrowmgcs_sizey()%").setProperty("visible","showc").setProperty("enabled","false").setProperty("color","gray").setProperty("secondaryColor","gray").getObject(); 
		// Every coordinate and both sizes come from model methods; the arrow is bound to showf,
		// the same flag as ArrowV.
		ArrowFr = (InteractiveArrow) addElement(new ControlArrow(),"ArrowFr").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_ArrowFr_x()%").setProperty("y","%_model._method_for_ArrowFr_y()%").setProperty("sizex","%_model._method_for_ArrowFr_sizex()%").setProperty("sizey","%_model._method_for_ArrowFr_sizey()%").setProperty("visible","showf").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke").getObject(); 
		// The text's default is "%l_msg%", so it displays the l_msg variable unless a translation
		// replaces it; NORTH anchors the text at its y = ymax point.
		Text = (InteractiveText) addElement(new ControlText(),"Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","ymax").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Text.text","%l_msg%")).setProperty("elementposition","NORTH").getObject(); 
		// Draws the vector (vx, vy) from the wheel center; it is hidden along with ArrowFr when
		// showf is false.
		ArrowV = (InteractiveArrow) addElement(new ControlArrow(),"ArrowV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","showf").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject(); 
		// Draggable marker at (xp, yp) with diameter size2; dragging it calls the model's drag
		// method, which can change xp and yp.
		Particle2 = (InteractiveParticle) addElement(new ControlParticle(),"Particle2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xp").setProperty("y","yp").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle2_dragaction()").setProperty("color","cyan").getObject(); 
		// Arrowvg starts at the marker and gets its size from model methods; like Arrowpv, it is
		// shown only when rg is true.
		Arrowvg = (InteractiveArrow) addElement(new ControlArrow(),"Arrowvg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xp").setProperty("y","yp").setProperty("sizex","%_model._method_for_Arrowvg_sizex()%").setProperty("sizey","%_model._method_for_Arrowvg_sizey()%").setProperty("visible","rg").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject(); 
		// Draws the same (vx, vy) vector as ArrowV, but from an origin computed by the model.
		Arrowpv = (InteractiveArrow) addElement(new ControlArrow(),"Arrowpv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Arrowpv_x()%").setProperty("y","%_model._method_for_Arrowpv_y()%").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","rg").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject(); 
		// Draws (vxp, vyp) from the marker; it has no visibility binding, so it is always drawn.
		Arrowvxp = (InteractiveArrow) addElement(new ControlArrow(),"Arrowvxp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xp").setProperty("y","yp").setProperty("sizex","vxp").setProperty("sizey","vyp").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").getObject(); 
		// Records (xp, yp) up to npt points and skips repeated points; whether it records and
		// whether its points are joined come from model methods.
		Tracep = (InteractiveTrace) addElement(new ControlTrace(),"Tracep").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xp").setProperty("y","yp").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_Tracep_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_Tracep_connected()%").setProperty("color","cyan").getObject(); 
		// Autoscaling keeps all four energy curves in view as their values grow.
		PlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title",_simulation.translateString("View.PlottingPanel.title","Energy-time")).getObject(); 
		// Each energy trace shares t as x, npt as its point limit and nt as its memory setting,
		// and differs only in its y value and its colours.
		TraceK = (InteractiveTrace) addElement(new ControlTrace(),"TraceK").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","K").setProperty("memory","nt").setProperty("memorycolor","MAGENTA").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_TraceK_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_TraceK_connected()%").setProperty("color","red").setProperty("stroke","stroke").getObject(); 
		TraceU = (InteractiveTrace) addElement(new ControlTrace(),"TraceU").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","U").setProperty("memory","nt").setProperty("memorycolor","0,255,0,128").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_TraceU_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_TraceU_connected()%").setProperty("color","green").setProperty("stroke","stroke").getObject(); 
		TraceKR = (InteractiveTrace) addElement(new ControlTrace(),"TraceKR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","KR").setProperty("memory","nt").setProperty("memorycolor","CYAN").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_TraceKR_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_TraceKR_connected()%").setProperty("color","blue").setProperty("stroke","stroke").getObject(); 
		// TraceE is the only trace whose y value and stroke are computed by model methods instead
		// of being bound to a variable.
		TraceE = (InteractiveTrace) addElement(new ControlTrace(),"TraceE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","%_model._method_for_TraceE_y()%").setProperty("memory","nt").setProperty("memorycolor","GRAY").setProperty("maxpoints","npt").setProperty("active","%_model._method_for_TraceE_active()%").setProperty("norepeat","true").setProperty("connected","%_model._method_for_TraceE_connected()%").setProperty("color","black").setProperty("stroke","%_model._method_for_TraceE_stroke()%").getObject(); 
		// Bottom strip with border layout: Panel4 at its center holds the sliders, and Panel on
		// its east side holds the buttons and check boxes.
		Panel3 = (JPanel) addElement(new ControlPanel(),"Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","border").getObject(); 
		Panel4 = (JPanel) addElement(new ControlPanel(),"Panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel3").setProperty("layout","grid:1,0,0,0").getObject(); 
		// Writes mu, with a range of 0 to 1.5 and a starting value of 0.79992 inside that range;
		// 16 ticks and closest are set, and dragging calls a model method.
		Slidermu = (JSlider) addElement(new ControlSlider(),"Slidermu").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("variable","mu").setProperty("value","0.79992").setProperty("minimum","0.0").setProperty("maximum","1.5").setProperty("format",_simulation.translateString("View.Slidermu.format","mu=0.0")).setProperty("ticks","16").setProperty("closest","true").setProperty("dragaction","_model._method_for_Slidermu_dragaction()").getObject(); 
		// The lower end is bound to size and the upper end comes from a model method, so D's
		// slider range changes with the model; dragging calls a model method.
		SliderD = (JSlider) addElement(new ControlSlider(),"SliderD").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("variable","D").setProperty("minimum","size").setProperty("maximum","%_model._method_for_SliderD_maximum()%").setProperty("format",_simulation.translateString("View.SliderD.format","D=0.0")).setProperty("dragaction","_model._method_for_SliderD_dragaction()").getObject(); 
		// Writes ctaa, not cta, over 5 to 50, with a format that labels the value in degrees;
		// dragging calls a model method.
		slidercta = (JSlider) addElement(new ControlSlider(),"slidercta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("variable","ctaa").setProperty("minimum","5.0").setProperty("maximum","50.0").setProperty("format",_simulation.translateString("View.slidercta.format","\"cta=0.0 degree\"")).setProperty("dragaction","_model._method_for_slidercta_dragaction()").getObject(); 
		// The grid spec with two rows arranges the three buttons and three check boxes in two
		// rows.
		Panel = (JPanel) addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Panel3").setProperty("layout","grid:2,0,0,0").getObject(); 
		// Button text defaults to "%l_reset%" and so shows the l_reset variable; enablement
		// follows _isPaused, and a click calls the model's reset action method.
		reset = (JButton) addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.reset.text","%l_reset%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").getObject(); 
		// Same pattern as reset, with l_init for the text and the model's initialize action method
		// for the click.
		initialize = (JButton) addElement(new ControlButton(),"initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.initialize.text","%l_init%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()").getObject(); 
		// Always enabled; its text shows the label variable, which the model can swap as the run
		// state changes.
		playpause = (JButton) addElement(new ControlButton(),"playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.playpause.text","%label%")).setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()").getObject(); 
		// showF, showFc and Ground write showf, showc and rg, and those flags switch the force
		// arrows, the component arrows and the Arrowvg/Arrowpv pair on and off.
		showF = (JCheckBox) addElement(new ControlCheckBox(),"showF").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","showf").setProperty("text",_simulation.translateString("View.showF.text","showF")).getObject(); 
		showFc = (JCheckBox) addElement(new ControlCheckBox(),"showFc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","showc").setProperty("text",_simulation.translateString("View.showFc.text","showFc")).getObject(); 
		Ground = (JCheckBox) addElement(new ControlCheckBox(),"Ground").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","rg").setProperty("text",_simulation.translateString("View.Ground.text","Ground")).getObject(); 
	} // end of createControl

	@Override
	public void reset() {
		getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
		// Elements with no literal properties to restore are only looked up.
		getElement("Panel2");
		getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
		getElement("Particle").setProperty("enabled","false").setProperty("style","WHEEL").setProperty("color","200,220,208");
		getElement("ArrowLINE").setProperty("enabledSecondary","true").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","darkGray").setProperty("secondaryColor","darkGray");
		getElement("Arrowmg").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
		getElement("Arrowmgsc").setProperty("enabled","false").setProperty("color","gray").setProperty("secondaryColor","gray");
		getElement("Arrowmgcs").setProperty("enabled","false").setProperty("color","gray").setProperty("secondaryColor","gray");
		getElement("ArrowFr").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
		getElement("Text").setProperty("enabled","false").setProperty("elementposition","NORTH");
		getElement("ArrowV").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
		getElement("Particle2").setProperty("enabled","true").setProperty("color","cyan");
		getElement("Arrowvg").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
		getElement("Arrowpv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
		getElement("Arrowvxp").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta");
		getElement("Tracep").setProperty("norepeat","true").setProperty("color","cyan");
		getElement("PlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title",_simulation.translateString("View.PlottingPanel.title","Energy-time"));
		getElement("TraceK").setProperty("memorycolor","MAGENTA").setProperty("norepeat","true").setProperty("color","red");
		getElement("TraceU").setProperty("memorycolor","0,255,0,128").setProperty("norepeat","true").setProperty("color","green");
		getElement("TraceKR").setProperty("memorycolor","CYAN").setProperty("norepeat","true").setProperty("color","blue");
		getElement("TraceE").setProperty("memorycolor","GRAY").setProperty("norepeat","true").setProperty("color","black");
		getElement("Panel3");
		getElement("Panel4");
		// The mu slider's literal starting value of 0.79992 is set again along with its range and
		// tick settings.
		getElement("Slidermu").setProperty("value","0.79992").setProperty("minimum","0.0").setProperty("maximum","1.5").setProperty("format",_simulation.translateString("View.Slidermu.format","mu=0.0")).setProperty("ticks","16").setProperty("closest","true");
		getElement("SliderD").setProperty("format",_simulation.translateString("View.SliderD.format","D=0.0"));
		getElement("slidercta").setProperty("minimum","5.0").setProperty("maximum","50.0").setProperty("format",_simulation.translateString("View.slidercta.format","\"cta=0.0 degree\""));
		getElement("Panel");
		getElement("reset");
		getElement("initialize");
		// Only playpause has a literal enabled value; the enablement of reset and initialize is
		// bound to _isPaused and so is not reset here.
		getElement("playpause").setProperty("enabled","true");
		getElement("showF").setProperty("text",_simulation.translateString("View.showF.text","showF"));
		getElement("showFc").setProperty("text",_simulation.translateString("View.showFc.text","showFc"));
		getElement("Ground").setProperty("text",_simulation.translateString("View.Ground.text","Ground"));
		// The base class reset runs after the literal properties have been restored.
		super.reset();
	}

} // end of rotateslopeView class

// END OF VIEW CLASS
