// Stand-in for the RongCloud IM SDK 2.x (not served): one conversation's in-memory messages and a text input.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType mConversationType;
    private String mConversationTargetId;
    private ArrayAdapter<String> mMessageAdapter;

    public void setUri(Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_fr_conversation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = getArguments().getParcelable("uri");
        mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        mConversationTargetId = uri.getQueryParameter("targetId");
        mMessageAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.rc_message_list)).setAdapter(mMessageAdapter);
        final EditText input = view.findViewById(R.id.rc_edit_text);
        view.findViewById(R.id.rc_send_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                RongIM.getInstance().sendMessage(Message.obtain(mConversationTargetId, mConversationType, TextMessage.obtain(text)), null, null, null);
                input.setText("");
                loadMessages();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    private void loadMessages() {
        mMessageAdapter.clear();
        for (Message message : RongIM.getInstance().getHistoryMessages(mConversationType, mConversationTargetId)) {
            if (message.getContent() instanceof TextMessage) {
                mMessageAdapter.add(((TextMessage) message.getContent()).getContent());
            }
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    // No location is shared by the stand-in, so there is no sharing to quit.
    public boolean isLocationSharing() {
        return false;
    }

    public void showQuitLocationSharingDialog(Activity activity) {
    }
}
