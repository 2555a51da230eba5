// Stand-in for the RongCloud IM SDK 2.x (not served): one conversation's in-memory messages, a text input and the registered plugins as buttons.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.R;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.Locale;

/**
 * Builds the screen from the shared in-memory store: it re-reads the conversation's whole history
 * after each send and on resume, gives a row only to text, location, image and file contents, and
 * offers just a text box, a send button and one button per registered plugin; the kit's own
 * conversation fragment also has emoticon and voice input, which this stub does not build.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType mConversationType;
    private String mConversationTargetId;
    private ArrayAdapter<Object> mMessageAdapter;
    private IPluginModule mActivePlugin;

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
        mMessageAdapter = new ArrayAdapter<Object>(view.getContext(), android.R.layout.simple_list_item_1) {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return getItem(position) instanceof Uri ? 1 : 0;
            }

            // A picture shows as itself, the other messages as their text.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (!(getItem(position) instanceof Uri)) {
                    return super.getView(position, convertView, parent);
                }
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                image.setImageURI((Uri) getItem(position));
                return image;
            }
        };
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
        LinearLayout pluginBar = view.findViewById(R.id.rc_plugin_bar);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(mConversationType)) {
                Button button = new Button(view.getContext());
                button.setText(plugin.obtainTitle(view.getContext()));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivePlugin = plugin;
                        plugin.onClick(ConversationFragment.this);
                    }
                });
                pluginBar.addView(button);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActivePlugin != null) {
            mActivePlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public String getTargetId() {
        return mConversationTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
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
            } else if (message.getContent() instanceof LocationMessage) {
                mMessageAdapter.add("[位置] " + ((LocationMessage) message.getContent()).getPoi());
            } else if (message.getContent() instanceof ImageMessage) {
                mMessageAdapter.add(((ImageMessage) message.getContent()).getRemoteUri());
            } else if (message.getContent() instanceof FileMessage) {
                mMessageAdapter.add("[文件] " + ((FileMessage) message.getContent()).getName());
            }
        }
    }

    /**
     * Always false in this stub, so the host activity handles every back press, whereas the kit's
     * fragment can consume back itself, for example to close an open input panel.
     */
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
