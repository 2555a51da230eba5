// Stand-in for AndroidPdfViewer (not served): shows a PDF file's pages, rendered by android.graphics.pdf.PdfRenderer, in a scrolling list.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private final RecyclerView pages;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        pages.setBackgroundColor(Color.LTGRAY);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void open(final Configurator config) {
        // The file opens and the page count is read on the calling thread, so loadComplete runs
        // before load() returns; the library decodes the document in the background and calls
        // onLoad later.
        recycle();
        try {
            descriptor = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException e) {
            // A file that fails to open is only logged, while the library reports a load failure
            // to an OnErrorListener, which this Configurator has no setter for.
            Log.e("PDFView", "load pdf error", e);
            recycle();
            return;
        }
        final int pageCount = renderer.getPageCount();
        final int spacing = Math.round(config.spacing * getResources().getDisplayMetrics().density);
        pages.setLayoutManager(new LinearLayoutManager(getContext(), config.horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        if (config.horizontal && pages.getOnFlingListener() == null) new PagerSnapHelper().attachToRecyclerView(pages);
        pages.setLayoutFrozen(!config.swipe);
        pages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                image.setBackgroundColor(Color.WHITE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, config.horizontal ? 0 : spacing / 2, config.horizontal ? spacing : 0, config.horizontal ? 0 : spacing / 2);
                image.setLayoutParams(params);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(renderPage(position, config.pageErrorListener));
            }

            @Override
            public int getItemCount() {
                return pageCount;
            }
        });
        pages.clearOnScrollListeners();
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                showPage(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), pageCount, config);
            }
        });
        if (config.scrollHandle != null) config.scrollHandle.setupLayout(this);
        pages.scrollToPosition(Math.min(config.defaultPage, Math.max(pageCount - 1, 0)));
        showPage(Math.min(config.defaultPage, Math.max(pageCount - 1, 0)), pageCount, config);
        if (config.loadCompleteListener != null) config.loadCompleteListener.loadComplete(pageCount);
    }

    private void showPage(int page, int pageCount, Configurator config) {
        if (page < 0 || page == currentPage) return;
        currentPage = page;
        if (config.scrollHandle != null) config.scrollHandle.setPageNum(page + 1);
        if (config.pageChangeListener != null) config.pageChangeListener.onPageChanged(page, pageCount);
    }

    private Bitmap renderPage(int index, OnPageErrorListener errorListener) {
        if (renderer == null) return null;
        try {
            PdfRenderer.Page page = renderer.openPage(index);
            try {
                // Each page is rendered once at the list's width, with no zoom or tiling, unlike
                // the library's zoomable view.
                int width = pages.getWidth() > 0 ? pages.getWidth() : getResources().getDisplayMetrics().widthPixels;
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            } finally {
                page.close();
            }
        } catch (RuntimeException e) {
            if (errorListener != null) errorListener.onPageError(index, e);
            return null;
        }
    }

    private void recycle() {
        currentPage = -1;
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException e) {
            Log.e("PDFView", "close pdf error", e);
        }
        renderer = null;
        descriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;
        private OnPageErrorListener pageErrorListener;
        private ScrollHandle scrollHandle;
        private boolean swipe = true;
        private boolean horizontal;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        /** PdfRenderer always draws the annotations. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            swipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            horizontal = swipeHorizontal;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            pageErrorListener = listener;
            return this;
        }

        public void load() {
            open(this);
        }
    }
}
