// Stand-in for the RongCloud IM SDK 2.x (not served): list of the in-memory conversations.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row shows only the target's name and the last message's text, empty when that message is
 * not text; the kit's conversation list also shows the time, unread count and portrait of each
 * conversation.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation> mConversationItems = new ArrayList<>();
    private final List<Map<String, String>> mConversationRows = new ArrayList<>();
    private SimpleAdapter mConversationAdapter;

    public ConversationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(R.id.rc_list);
        mConversationAdapter = new SimpleAdapter(view.getContext(), mConversationRows, android.R.layout.simple_list_item_2,
                new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(mConversationAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = mConversationItems.get(position);
                RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                        conversation.getTargetId(), mConversationRows.get(position).get("title"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    // Names come from the app's info providers, which may block, so they are looked up off the main thread.
    private void loadConversations() {
        final List<Conversation> conversations = RongIM.getInstance().getConversationList();
        final List<Map<String, String>> rows = new ArrayList<>();
        for (Conversation conversation : conversations) {
            List<Message> messages = RongIM.getInstance().getHistoryMessages(conversation.getConversationType(), conversation.getTargetId());
            Map<String, String> row = new HashMap<>();
            row.put("title", conversation.getTargetId());
            row.put("text", messages.isEmpty() || !(messages.get(messages.size() - 1).getContent() instanceof TextMessage) ? ""
                    : ((TextMessage) messages.get(messages.size() - 1).getContent()).getContent());
            rows.add(row);
        }
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < conversations.size(); i++) {
                    Conversation conversation = conversations.get(i);
                    if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                        Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
                        if (group != null) {
                            rows.get(i).put("title", group.getName());
                        }
                    } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation.getTargetId());
                        if (userInfo != null) {
                            rows.get(i).put("title", userInfo.getName());
                        }
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mConversationItems.clear();
                        mConversationItems.addAll(conversations);
                        mConversationRows.clear();
                        mConversationRows.addAll(rows);
                        if (mConversationAdapter != null) {
                            mConversationAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }
}
