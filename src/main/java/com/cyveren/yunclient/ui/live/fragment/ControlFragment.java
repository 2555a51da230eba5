/*
 * Bottom control bar for a call. It forwards each button press to the host activity through
 * OnCallEvents, and for toggles it sets each button's selected state from the boolean the callback
 * returns. setAudioOnly, called before the view is created, hides the camera-switch, video and
 * beauty buttons.
 */
package com.cyveren.yunclient.ui.live.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.cyveren.yunclient.R;

/**
 * 会议房间底部控制栏
 */
public class ControlFragment extends Fragment {
    /**
     * Set in onAttach and read on every click, so clicks before attachment are not expected.
     */
    private OnCallEvents mCallEvents;
    private boolean mIsAudioOnly;

    /**
     * The host activity must implement this interface. The toggle methods return the new state
     * used to set each button's selected look.
     */
    public interface OnCallEvents {
        void onCallHangUp();

        void onCameraSwitch();

        boolean onToggleMic();

        boolean onToggleVideo();

        boolean onToggleBeauty();

        boolean onToggleSpeaker();

        void onCallStreamingConfig();
    }

    /**
     * Takes effect only if called before onCreateView, since the buttons are hidden only while the
     * view is being built.
     */
    public void setAudioOnly(boolean isAudioOnly) {
        mIsAudioOnly = isAudioOnly;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the hosting activity does not implement OnCallEvents.
        mCallEvents = (OnCallEvents) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_control, container, false);
        view.findViewById(R.id.disconnect_button).setOnClickListener(v -> mCallEvents.onCallHangUp());
        view.findViewById(R.id.camera_switch_button).setOnClickListener(v -> mCallEvents.onCameraSwitch());
        view.findViewById(R.id.streaming_button).setOnClickListener(v -> mCallEvents.onCallStreamingConfig());
        ImageButton mic = view.findViewById(R.id.microphone_button);
        // The state is inverted: if onToggleMic returns false, the mic button becomes selected.
        // The video and speaker buttons work the same way.
        mic.setOnClickListener(v -> mic.setSelected(!mCallEvents.onToggleMic()));
        ImageButton video = view.findViewById(R.id.camera_button);
        video.setOnClickListener(v -> video.setSelected(!mCallEvents.onToggleVideo()));
        ImageButton beauty = view.findViewById(R.id.beauty_button);
        // Unlike the other toggles, beauty is not inverted, so a true return marks the button
        // selected.
        beauty.setOnClickListener(v -> beauty.setSelected(mCallEvents.onToggleBeauty()));
        ImageButton speaker = view.findViewById(R.id.speaker_button);
        speaker.setOnClickListener(v -> speaker.setSelected(!mCallEvents.onToggleSpeaker()));
        // In audio-only mode the mic, speaker, hang-up and streaming buttons stay visible.
        if (mIsAudioOnly) {
            view.findViewById(R.id.camera_switch_button).setVisibility(View.GONE);
            video.setVisibility(View.GONE);
            beauty.setVisibility(View.GONE);
        }
        return view;
    }
}
