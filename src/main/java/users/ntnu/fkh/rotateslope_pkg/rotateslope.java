package users.ntnu.fkh.rotateslope_pkg;

/**
 * The model: a wheel of mass m, radius R and moment of inertia I that rolls, or slips, down an
 * incline of angle cta with friction coefficient mu. d is the distance it has gone down the
 * incline, c the angle it has turned, omega its clockwise angular speed; the marker is the point
 * of the wheel at distance mr from its centre and angle c + cp.
 */
public class rotateslope {
	public double range, xmin, xmax, ymin, ymax, t, dt, size, size2, stroke, D, R;
	public boolean showf, showc;
	public int npt;
	public double pi;
	public int nt;
	public double dx, y1, dy, cta, c2a, ctaa, sc, cs, K, KR, U, x, y, vx, vy, c, omega, mu, m, I, g, mg, mr, fr;
	/** F: length of an arrow per newton of force. c2: I / (m R^2). */
	public double F, d, c2, vxp, vyp, xp, yp, cp;
	public boolean rg;
	public String l_play, l_pause, l_reset, l_init, label, l_step, l_msg1, l_msg2, l_msg;
	rotateslopeSimulation _simulation;

	public static void main(String[] args) { new rotateslopeSimulation(new rotateslope()); }

	public void reset() {
		range = 6; xmin = -range; xmax = range; ymin = -range; ymax = range;
		dt = 0.01; size = 0.2; size2 = 0.25; stroke = 2; D = 1;
		showf = true; showc = false; rg = false; npt = 1000; pi = Math.PI; nt = 3;
		dx = 8; c2a = 180 / pi; ctaa = 30;
		mu = 0.79992; m = 1; g = 9.8; c2 = 0.5; F = 0.2; mr = 0.4; cp = pi / 2;
		l_play = "play"; l_pause = "pause"; l_reset = "reset"; l_init = "initialize"; l_step = "step";
		l_msg1 = "rolling without slipping"; l_msg2 = "slipping"; label = l_play;
		start();
	}

	/** The wheel at rest at the top of the incline, t = 0. */
	void start() {
		t = d = vx = vy = omega = c = 0;
		slope(ctaa / c2a);
	}

	/** The incline at angle a, kept within 5 to 50 degrees: its top end rises dy above its foot at (xmin + 1 + dx, ymin + 1). */
	void slope(double a) {
		cta = Math.max(5 / c2a, Math.min(50 / c2a, a));
		ctaa = cta * c2a; sc = Math.sin(cta); cs = Math.cos(cta);
		dy = dx * Math.tan(cta); y1 = ymin + 1 + dy;
		place();
	}

	/**
	 * The wheel, its marker, energies and friction at distance d down the incline. It rolls while the
	 * friction that rolling needs stays within mu times the normal force; else it slips, with
	 * kinetic friction.
	 */
	void place() {
		R = D / 2; I = c2 * m * R * R; mg = m * g; mr = Math.min(mr, R);
		double v = Math.hypot(vx, vy), need = mg * sc * c2 / (1 + c2);
		x = _method_for_ArrowLINE_x() + d * cs + R * sc; y = y1 - d * sc + R * cs;
		vx = v * cs; vy = -v * sc;
		xp = x + mr * Math.cos(c + cp); yp = y + mr * Math.sin(c + cp);
		vxp = vx + omega * (yp - y); vyp = vy - omega * (xp - x);
		boolean rolls = omega * R >= v - 1e-9 && need <= mu * mg * cs;
		fr = rolls ? need : mu * mg * cs;
		l_msg = rolls ? l_msg1 : l_msg2;
		K = m * v * v / 2; KR = I * omega * omega / 2; U = mg * (dy - d * sc);
	}

	/** One step of dt, under constant forces; at the foot of the incline the run pauses. */
	public void _step() {
		if (d >= dx / cs) {
			_simulation.pause();
			label = l_play;
			return;
		}
		double v = Math.hypot(vx, vy), a = g * sc - fr / m, alpha = fr * R / I;
		d += (v + a * dt / 2) * dt; c -= (omega + alpha * dt / 2) * dt; t += dt;
		vx = (v + a * dt) * cs; vy = -(v + a * dt) * sc; omega += alpha * dt;
		place();
	}

	public void _onExit() { _simulation.pause(); }

	public double _method_for_ArrowLINE_x() { return xmin + 1; }
	public double _method_for_ArrowLINE_sizey() { return -dy; }
	public void _method_for_ArrowLINE_dragaction() {
		dx = Math.max(1, Math.min(dx, xmax - xmin - 2));
		slope(Math.atan2(y1 - ymin - 1, dx));
	}
	public double _method_for_Arrowmg_sizey() { return -mg * F; }
	public double _method_for_Arrowmgsc_sizex() { return mg * sc * F * cs; }
	public double _method_for_Arrowmgsc_sizey() { return -mg * sc * F * sc; }
	public double _method_for_Arrowmgcs_sizex() { return -mg * cs * F * sc; }
	public double _method_for_Arrowmgcs_sizey() { return -mg * cs * F * cs; }
	public double _method_for_ArrowFr_x() { return x - R * sc; }
	public double _method_for_ArrowFr_y() { return y - R * cs; }
	public double _method_for_ArrowFr_sizex() { return -fr * F * cs; }
	public double _method_for_ArrowFr_sizey() { return fr * F * sc; }
	public void _method_for_Particle2_dragaction() {
		mr = Math.min(Math.hypot(xp - x, yp - y), R);
		cp = Math.atan2(yp - y, xp - x) - c;
		place();
	}
	public double _method_for_Arrowvg_sizex() { return vxp - vx; }
	public double _method_for_Arrowvg_sizey() { return vyp - vy; }
	public double _method_for_Arrowpv_x() { return xp + vxp - vx; }
	public double _method_for_Arrowpv_y() { return yp + vyp - vy; }
	public boolean _method_for_Tracep_active() { return _simulation.isPlaying(); }
	public boolean _method_for_Tracep_connected() { return true; }
	public boolean _method_for_TraceK_active() { return _simulation.isPlaying(); }
	public boolean _method_for_TraceK_connected() { return true; }
	public boolean _method_for_TraceU_active() { return _simulation.isPlaying(); }
	public boolean _method_for_TraceU_connected() { return true; }
	public boolean _method_for_TraceKR_active() { return _simulation.isPlaying(); }
	public boolean _method_for_TraceKR_connected() { return true; }
	public boolean _method_for_TraceE_active() { return _simulation.isPlaying(); }
	public boolean _method_for_TraceE_connected() { return true; }
	public double _method_for_TraceE_y() { return K + U + KR; }
	public double _method_for_TraceE_stroke() { return stroke + 1; }
	public void _method_for_Slidermu_dragaction() { place(); }
	public double _method_for_SliderD_maximum() { return range / 3; }
	public void _method_for_SliderD_dragaction() { place(); }
	public void _method_for_slidercta_dragaction() { slope(ctaa / c2a); }
	public void _method_for_reset_action() { _simulation.reset(); }
	public void _method_for_initialize_action() {
		start();
		_simulation.initialize();
	}
	public void _method_for_playpause_action() {
		if (_simulation.isPlaying()) {
			_simulation.pause();
			label = l_play;
		} else {
			_simulation.play();
			label = l_pause;
		}
	}
}
