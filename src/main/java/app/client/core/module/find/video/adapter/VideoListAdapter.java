package app.client.core.module.find.video.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.vep.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The chosen videos of the post-video page, each as a thumbnail with its length, followed by an
 * "add" cell while fewer than the maximum are chosen. The add cell asks the page to open the
 * picker; a tap on a video is handed to the item listener with the video's position.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    /**
     * The add cell was tapped.
     */
    public interface VideoAddListener {
        void onAddClick();
    }

    /**
     * A chosen video was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private static final int TYPE_MEDIA = 1;
    private static final int TYPE_ADD = 2;

    private final LayoutInflater inflater;
    private final VideoAddListener addListener;
    private final List<LocalMedia> data = new ArrayList<>();
    private int maxCount = 1;
    private OnItemClickListener itemClickListener;

    public VideoListAdapter(Activity activity, VideoAddListener addListener) {
        this.inflater = LayoutInflater.from(activity);
        this.addListener = addListener;
    }

    /**
     * The most videos that can be chosen; the add cell hides once they are.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the chosen videos; null clears them. The caller refreshes the list.
     */
    public void setMediaList(List<LocalMedia> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * The chosen videos (the adapter's own list).
     */
    public List<LocalMedia> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size() < maxCount ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? TYPE_MEDIA : TYPE_ADD;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_post_video_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.thumb.setImageDrawable(null);
            holder.duration.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.onAddClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = data.get(position);
        holder.add.setVisibility(View.GONE);
        holder.duration.setVisibility(View.VISIBLE);
        holder.duration.setText(formatDuration(media.getDuration()));
        Glide.with(holder.itemView.getContext()).load(media.getPath()).into(holder.thumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    /**
     * mm:ss of a length in ms.
     */
    static String formatDuration(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView duration;
        final TextView add;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_post_video_thumb);
            duration = itemView.findViewById(R.id.tv_post_video_duration);
            add = itemView.findViewById(R.id.tv_post_video_add);
        }
    }
}
