/*
 * Backs a list of keyword rules with the list and DAO passed in, which are shared with the caller.
 * Each row's delete button removes its rule from the database and from that same list, then
 * redraws the rows.
 */
package dralario.fbreply.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dralario.fbreply.DataBase.Message;
import dralario.fbreply.R;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

/**
 * Keyword rule rows: the keyword, its reply, and a delete button that removes the rule.
 */
public class KeywordCustomAdapter extends BaseAdapter {
    public Context context;
    public List<Message> messages;
    public RuntimeExceptionDao<Message, Integer> messagDao;

    public KeywordCustomAdapter(Context context, List<Message> messages, RuntimeExceptionDao<Message, Integer> messagDao) {
        this.context = context;
        this.messages = messages;
        this.messagDao = messagDao;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position rather than the rule's id, so ids shift after a delete.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and everything below is rebound on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.keyword_row, parent, false);
        }
        final Message message = messages.get(position);
        ((TextView) convertView.findViewById(R.id.tvKeyword)).setText(message.getKeyword());
        ((TextView) convertView.findViewById(R.id.tvMessage)).setText(message.getMessage());
        // A new listener on each call captures this row's rule, so a recycled row never deletes
        // the rule it showed before.
        convertView.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database delete runs first, so if it throws, the list is left unchanged. In
                // KeywordRulesTest, deleting row 0 of "hi" and "bye" leaves only "bye".
                messagDao.delete(message);
                messages.remove(message);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
