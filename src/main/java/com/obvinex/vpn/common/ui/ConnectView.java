/*
 * Compound view for the connect button. It inflates connect_view, and setStation maps each state
 * to a label, a button alpha and whether the station icon spins. Rotation uses one ObjectAnimator
 * that startRotation creates on first use and reuses afterwards; stopRotation ends it, and window
 * attach and detach resume and pause it. Construction starts the rotation and then sets IDEL,
 * which stops it, so the animator exists from the start but stays idle.
 */
package com.obvinex.vpn.common.ui;

import com.obvinex.fast.vpn.R;


import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConnectView extends ConstraintLayout {
    private ImageView stationIcon;
    private ImageView connectButton;
    private TextView stationText;
    private ObjectAnimator rotateAnimator;
    /**
     * Kept so that setStation can look up string resources.
     */
    private Context context;

    public enum ConnectStation {
        /**
         * CONNECT and IDEL render identically in setStation.
         */
        CONNECT, CONNECTING, CONNECTED, DISCONNECT, IDEL
    }

    public ConnectView(Context context) {
        this(context, null);
    }

    public ConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void stopRotation() {
        if (rotateAnimator != null) {
            // end() jumps to the final value of 360 degrees, which looks the same as the unrotated
            // icon.
            rotateAnimator.end();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a paused animator is resumed, so an animator that stopRotation ended stays still
        // after the view is reattached.
        if (rotateAnimator != null && rotateAnimator.isPaused()) {
            rotateAnimator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
        super.onDetachedFromWindow();
    }

    private void startRotation(ImageView imageView) {
        // Once the animator exists, the imageView argument is ignored, and the view passed on the
        // first call stays the animation target.
        if (rotateAnimator != null) {
            rotateAnimator.start();
            return;
        }
        rotateAnimator = ObjectAnimator.ofFloat(imageView,
                "rotation", 0f, 360f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
    }


    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.connect_view, this);
        stationIcon = (ImageView) findViewById(R.id.iv_connect_station);
        connectButton = (ImageView) findViewById(R.id.iv_connect_btn);
        stationText = (TextView) findViewById(R.id.tv_connect_station);

        startRotation(stationIcon);
        // Sets the initial label and ends the rotation started just above.
        setStation(ConnectStation.IDEL);
    }

    public void setStation(ConnectStation station) {
        switch (station) {
            case CONNECT:
            case IDEL:
                stationText.setText(this.context.getResources().getString(R.string.main_connect_btn_connect));
                connectButton.setImageAlpha(255);
                stopRotation();
                break;
            case DISCONNECT:
                stationText.setText(this.context.getResources().getString(R.string.main_connect_btn_disconnecting));
                // Alpha 120 out of 255 dims the button while a transition runs; CONNECT, IDEL and
                // CONNECTED restore full opacity.
                connectButton.setImageAlpha(120);
                startRotation(stationIcon);
                break;
            case CONNECTING:
                stationText.setText(this.context.getResources().getString(R.string.main_connect_btn_connecting));
                connectButton.setImageAlpha(120);
                startRotation(stationIcon);
                break;
            case CONNECTED:
                stationText.setText(this.context.getResources().getString(R.string.main_connect_btn_connected));
                connectButton.setImageAlpha(255);
                stopRotation();
                break;
        }
    }
}
