/*
 * Screen that lists stored messages whose type is not "debug". loadMessages reads those rows from
 * the Message table into the shared messages list and rebuilds the adapter and layout manager on
 * the RecyclerView. It then counts every row in the table to switch between the empty-state text
 * and the delete button. onCreateView must look up the views first, because loadMessages uses
 * them; the delete button's listener gets action code 6 and this fragment.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.R;

import app.db2.DeviceDbHelper;
import app.db2.Message;
import app.test.ActionClickListener;
import app.ui.devices.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {

    public TextView emptyMessageView;
    public Button deleteButton; // ✅ دکمه حذف تعریف شده

    public RecyclerView recyclerView;
    public MessageAdapter adapter;
    /**
     * The same list instance is reused on every load: it is cleared and refilled, and the new
     * adapter wraps it.
     */
    public final ArrayList<Message> messages = new ArrayList<>();
    public View rootView;
    public static final int DEFAULT_VALUE = 0;

    public final void loadMessages()
    {

        DeviceDbHelper _db = new DeviceDbHelper(requireContext());

        messages.clear();

        final List<Message> messageList = new ArrayList<>();
        SQLiteDatabase db = new DeviceDbHelper(requireContext()).getWritableDatabase();
        // The selection "type!= ?" with "debug" drops debug rows. Rows whose type is NULL are
        // dropped as well, because a SQL comparison with NULL is never true.
        Cursor cursor = db.query(
                "Message",
                new String[]{"*"},
                "type!= ?",
                new String[]{"debug"},
                null,
                null,
                null
        );
        // moveToFirst returns false on an empty result, so the loop is skipped and the list stays
        // empty.
        if (cursor.moveToFirst()) {
            do {
                messageList.add( Message.fromCursor(cursor));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();


        messages.addAll(messageList);

        adapter = new MessageAdapter(messages);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        SQLiteDatabase db1 = new DeviceDbHelper(requireContext()).getWritableDatabase();
        // Counts every row, debug ones included. The empty text and the delete button therefore
        // follow the whole table, not the filtered list.
        Cursor cou= db1.query("Message",new String [] {"*"},null,null,null,null,null);
        int display = cou.getCount();
        cou.close();
        db1.close();
        // Any row at all hides the empty text and shows the delete button. Zero rows does the
        // reverse.
        if(display >0) {
            emptyMessageView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        }
        else {
            emptyMessageView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_message, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyMessageView = rootView.findViewById(R.id.empty_message_view);

        deleteButton = rootView.findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(new ActionClickListener(6, this));

        loadMessages();

        return rootView;
    }
}
