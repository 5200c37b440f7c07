/*
 * Turns accelerometer readings into shake events. The constructor registers for game-rate updates
 * at once, and onSensorChanged looks at most one sample per 70 ms, comparing it with the previous
 * sample and calling the listener from setListener when the change is fast enough.
 */
package com.vellania.friendsmodel;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

	private SensorManager sensorManager;

	private Sensor accelerometer;

	private Context context;

	private long lastTime;

	private ShakeListener listener;

	private float lastX;

	private float lastY;

	private float lastZ;

	public ShakeDetector(Context context) {
		this.context = context;
		register();
	}

	public void register() {

		sensorManager = (SensorManager) this.context
				.getSystemService(Context.SENSOR_SERVICE);

		if (sensorManager != null) {
			accelerometer = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	public void unregister() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		long currentTime = System.currentTimeMillis();
		long diffTime = currentTime - lastTime;
		if (diffTime < 70) {
			return;
		}

		// Only samples that pass the 70 ms gate update the time and the stored axes, so each
		// change is measured against the last sample that was used.
		lastTime = currentTime;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;

		lastX = x;
		lastY = y;
		lastZ = z;

		double distance = Math
				.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

		// Speed is the length of the change vector divided by the gap in ms, times 10000. Example:
		// a change of length 21 over 70 ms gives 21/70*10000 = 3000, just enough, while the same
		// change over 140 ms gives 1500.
		double speed = distance / diffTime * 10000;

		if (speed >= 3000) {
			// shake
			listener.onShake();
		}

	}

}
