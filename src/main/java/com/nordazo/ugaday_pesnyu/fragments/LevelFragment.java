/*
 * Shows every stored question as a tile in a three-column grid, with a toolbar label showing
 * finished levels over total levels. onCreateView sets up the grid and its touch listener and then
 * calls loadFragmentView. That method rereads the stored question list and the user model each
 * time it runs and attaches the adapter again. Tapping a tile opens QuestionActivity with a
 * 1-based question number, unless the tile's question is LOCK. The adapter keeps no data of its
 * own and reads the fragment's questionList field, so the list must be loaded before the adapter
 * is attached.
 */
package com.nordazo.ugaday_pesnyu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordazo.ugaday_pesnyu.R;
import com.nordazo.ugaday_pesnyu.activity.QuestionActivity;
import com.nordazo.ugaday_pesnyu.base.BaseFragment;
import com.nordazo.ugaday_pesnyu.controller.Controller;
import com.nordazo.ugaday_pesnyu.enums.QuestionStatus;
import com.nordazo.ugaday_pesnyu.listener.RecyclerItemClickListener;
import com.nordazo.ugaday_pesnyu.models.QuestionModel;
import com.nordazo.ugaday_pesnyu.models.UserModel;

import java.util.List;

public class LevelFragment extends BaseFragment {
    private TextView    tv_title_toolbar, tv_level_info;
    private RecyclerView recycler_view_levels;
    private LevelAdapter levelAdapter;
    /**
     * Read by the inner adapter and replaced on every fetchQuestionList call.
     */
    private List<QuestionModel> questionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_level, container, false);

        recycler_view_levels = view.findViewById(R.id.recycler_view_levels);
        // Created once per view; the tiles it shows come from questionList at bind time.
        levelAdapter = new LevelAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recycler_view_levels.setLayoutManager(layoutManager);
        recycler_view_levels.setItemAnimator(new DefaultItemAnimator());
        // The touch position is the adapter position, which is the same as the index into
        // questionList.
        recycler_view_levels.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                openQuestionScreen(position);
            }
        }));

        tv_title_toolbar = view.findViewById(R.id.tv_title_toolbar);
        tv_level_info = view.findViewById(R.id.tv_level_info);

        loadFragmentView();

        return view;
    }

    public void loadFragmentView(){
        // The order matters here: setToolbarTitle reads questionList.size(), so the list has to be
        // fetched first.
        fetchQuestionList();
        setToolbarTitle();
    }

    private void fetchQuestionList() {
        questionList = Controller.getInstance().getStoredAllQuestionList(
                getActivity().getApplicationContext());
        // Setting the adapter again after replacing the list makes the RecyclerView rebind every
        // tile from the new list, including on repeat calls.
        recycler_view_levels.setAdapter(levelAdapter);
    }

    private void setToolbarTitle() {
        UserModel userModel = Controller.getInstance().getStoredUserModel(getActivity().getApplicationContext());
        tv_title_toolbar.setText(getString(R.string.title_level));
        tv_level_info.setVisibility(View.VISIBLE);
        // For example, 4 finished levels out of 30 questions shows "4 / 30".
        tv_level_info.setText(String.format("%s / %s", String.valueOf(userModel.getFinishedLevel()), String.valueOf(questionList.size())));
        // The finished level count works as the 0-based index of the tile after the last finished
        // one. With 4 finished, the grid scrolls toward the fifth tile.
        recycler_view_levels.smoothScrollToPosition(userModel.getFinishedLevel());
    }

    private void openQuestionScreen(final int position){
        // Both NEXT and DONE tiles open. The position is 0-based and is passed as position + 1, so
        // tile 0 opens question 1.
        QuestionStatus status = questionList.get(position).getStatus();
        if(status != QuestionStatus.LOCK) {
            Intent gameActivity = new Intent(getActivity(), QuestionActivity.class);
            gameActivity.putExtra("questionNumber", position + 1);
            startActivity(gameActivity);
        }
    }

    /**
     * Binds tiles straight from the enclosing fragment's questionList.
     */
    private class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyViewHolder> {


        public LevelAdapter() {
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView        tv_level_title;
            ImageView       iv_level_icon;
            LinearLayout ll_background;


            public MyViewHolder(View view) {
                super(view);
                tv_level_title = view.findViewById(R.id.tv_level_title);
                iv_level_icon = view.findViewById(R.id.iv_level_icon);
                ll_background = view.findViewById(R.id.ll_background);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_level, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            QuestionModel question = questionList.get(position);
            // The label comes from the question's own number field, not from its position in the
            // list.
            int numberQuestion = question.getNumber();
            String shortNumber = String.valueOf(numberQuestion);
            // Numbers up to 9 get a leading zero, so 7 shows as "07" while 12 stays "12".
            if ((numberQuestion - 9) <= 0) {
                shortNumber = "0" + numberQuestion;
            }
            holder.tv_level_title.setText(shortNumber);

            // Each branch sets both the background and the icon, so a recycled holder never keeps
            // the look of an earlier tile. Any status other than LOCK or DONE gets the play look.
            if (question.getStatus().equals(QuestionStatus.LOCK)) {
                holder.ll_background.setBackgroundResource(R.drawable.frame_border_bg);
                holder.iv_level_icon.setImageResource(R.drawable.ic_lock);
            } else if (question.getStatus().equals(QuestionStatus.DONE)) {
                holder.ll_background.setBackgroundResource(R.drawable.selector_frame_border_bg_done);
                holder.iv_level_icon.setImageResource(R.drawable.ic_done);
            } else {
                holder.ll_background.setBackgroundResource(R.drawable.selector_frame_border_bg_next);
                holder.iv_level_icon.setImageResource(R.drawable.ic_play);
            }
        }

        @Override
        public int getItemCount() {
            // questionList is loaded in fetchQuestionList before the adapter is attached, so it is
            // set when the count is read.
            return questionList.size();
        }
    }
}
