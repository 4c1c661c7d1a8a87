/*
 * Shows the chapters of one book as a grid of numbered cells, with the book's underlined short
 * name above it, for the goto screen. The host activity receives events through
 * ChapterPageEventHandler: a chapter tap, a book with a single chapter, or a tap on the book name
 * to go back to choosing a book. The starting book and chapter come from the arguments made by
 * createArgs; without arguments they default to the first book and chapter 1. onActivityCreated
 * then builds the grid for that book. The click handlers and the display methods share
 * selectedBook and selectedChapter.
 */
package com.dravelin.lisakjv.fr;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.S;
import com.dravelin.lisakjv.U;
import com.dravelin.lisakjv.ac.GotoActivity;
import com.dravelin.lisakjv.fr.base.BaseGotoFragment;
import com.dravelin.lisakjv.storage.Prefkey;

import yuku.afw.V;
import yuku.afw.storage.Preferences;
import yuku.alkitab.model.Book;

public class ChapterFragment extends Fragment {
	public static final String TAG = "ChapterFragment";

	TextView lSelectedBook;
	RecyclerView gridChapter;

	Book[] books;
	Book selectedBook;
	int selectedChapter;

	/**
	 * Set in onAttach only when the host is a GotoActivity.
	 */
	ChapterPageEventHandler chapterPageEventHandler;

	ChapterAdapter chapterAdapter;

	private static final String EXTRA_bookId = "bookId";
	private static final String EXTRA_chapter = "chapter";

	public void displayChapter(Book book, int selectedChapter) {
		selectedBook = book;
		this.selectedChapter = selectedChapter;

		// A book with one chapter skips the grid and goes straight to onSingleChapterSelected; any
		// other book gets a fresh adapter.
		if (book.chapter_count == 1) {
			chapterPageEventHandler.onSingleChapterSelected(book, selectedChapter);
		} else {
			gridChapter.setAdapter(chapterAdapter = new ChapterAdapter(book));
			displaySelectedBook();
		}
	}

	public void displaySingleChapter(Book book, int selectedChapter) {
		selectedBook = book;
		this.selectedChapter = selectedChapter;
		// Unlike displayChapter, always builds the grid, even for a one-chapter book.
		gridChapter.setAdapter(chapterAdapter = new ChapterAdapter(book));
		displaySelectedBook();
	}

	public static Bundle createArgs(int bookId, int chapter) {
		Bundle res = new Bundle();
		res.putInt(EXTRA_bookId, bookId);
		res.putInt(EXTRA_chapter, chapter);
		return res;
	}

	protected void displaySelectedBook() {
		lSelectedBook.setText(underline(selectedBook.shortName));
		// The label colour follows the book id through
		// U.getForegroundColorOnDarkBackgroundByBookId.
		lSelectedBook.setTextColor(U.getForegroundColorOnDarkBackgroundByBookId(selectedBook.bookId));
	}

	private CharSequence underline(CharSequence in) {
		SpannableStringBuilder sb = SpannableStringBuilder.valueOf(in);
		sb.setSpan(new UnderlineSpan(), 0, in.length(), 0);
		return sb;
	}

	private View.OnClickListener lSelectedBook_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The selection is cleared before the handler switches back to the book page.
			selectedBook = null;
			selectedChapter = 0;

			chapterPageEventHandler.transitionChapterToBook();
		}
	};

	class ChapterAdapter extends GridAdapter {
		private final Book book;

		public ChapterAdapter(Book book) {
			this.book = book;
		}

		@Override
		public int getItemCount() {
			return book.chapter_count;
		}

		@Override
		public void onBindViewHolder(VH holder, final int position) {
			super.onBindViewHolder(holder, position);

			holder.itemView.setOnClickListener(v -> {
				// Positions start at 0 and chapters at 1, so the third cell, at position 2,
				// selects chapter 3.
				selectedChapter = position + 1;

				boolean gotoAskForVerse = Preferences.getBoolean(Prefkey.gotoAskForVerse, true);
				// When the preference is off, the goto finishes at once with verse 0, through the
				// host cast to BaseGotoFragment.GotoFinishListener. onChapterSelected is still
				// called afterwards in both cases.
				if (!gotoAskForVerse) {
					((BaseGotoFragment.GotoFinishListener) getActivity()).onGotoFinished(GotoActivity.GOTO_TAB_grid, selectedBook.bookId, selectedChapter, 0);
				}
				chapterPageEventHandler.onChapterSelected(book, selectedChapter);
			});
		}

		@Override
		CharSequence textForView(int position) {
			// Cell labels are 1-based to match the chapter number set on tap.
			return String.valueOf(position + 1);
		}
	}

	public class VH extends RecyclerView.ViewHolder {
		public VH(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Grid layout for the chapter numbers; the column count comes from resources.
	 */
	GridLayoutManager createLayoutManagerForNumbers() {
		Resources res = getResources();
		return new GridLayoutManager(getActivity(), res.getInteger(R.integer.goto_grid_numeric_num_columns));
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View res = inflater.inflate(R.layout.fragment_grid_chapter, container, false);

		lSelectedBook = V.get(res, R.id.lChapterSelectedBook);
		gridChapter = V.get(res, R.id.gridChapter);

		gridChapter.setLayoutManager(createLayoutManagerForNumbers());

		lSelectedBook.setOnClickListener(lSelectedBook_click);

		Bundle args = getArguments();
		if (args != null) {
			// A missing key reads as 0 for both the book id and the chapter.
			int bookId = args.getInt(EXTRA_bookId, 0);
			int chapter = args.getInt(EXTRA_chapter, 0);
			selectedBook = S.activeVersion.getBook(bookId);
			selectedChapter = chapter;
		} else {
			// books is only filled in onActivityCreated, which runs later
			books = S.activeVersion.getConsecutiveBooks();
			selectedBook = books[0];
			selectedChapter = 1;
		}
		AdView adView = res.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		return res;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// onActivityCreated runs after onCreateView, so by now selectedBook has been set, either
		// from the arguments or to the first book.
		books = S.activeVersion.getConsecutiveBooks();
		gridChapter.setAdapter(chapterAdapter = new ChapterAdapter(selectedBook));
		displaySelectedBook();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Both onAttach overloads set the handler the same way, so it is set whichever one the
		// platform calls, and a second call only repeats the assignment.
		if(context instanceof Activity) {
			Activity activity = (Activity) context;
			try {
				// The test is on GotoActivity but the cast is to ChapterPageEventHandler; if the
				// cast fails, the exception is printed and the handler stays unset.
				if(activity instanceof GotoActivity) {
					chapterPageEventHandler = ((ChapterPageEventHandler) activity);
				}
			} catch (ClassCastException cce) {
				cce.printStackTrace();
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			if(activity instanceof GotoActivity) {
				chapterPageEventHandler = ((ChapterPageEventHandler) activity);
			}
		} catch (ClassCastException cce) {
			cce.printStackTrace();
		}
	}

	abstract class GridAdapter extends RecyclerView.Adapter<VH> {
		@Override
		public VH onCreateViewHolder(ViewGroup parent, int viewType) {
			// Cells are inflated with the host activity's inflater, so the fragment must be
			// attached while the grid binds.
			return new VH(getActivity().getLayoutInflater().inflate(R.layout.item_goto_grid_cell, parent, false));
		}

		@Override
		public void onBindViewHolder(VH holder, int position) {
			// The root view of item_goto_grid_cell is used as a TextView.
			TextView tv = (TextView) holder.itemView;
			tv.setText(textForView(position));
			tv.setTextColor(textColorForView());
		}

		abstract CharSequence textForView(int position);

		/**
		 * Black unless a subclass overrides it; ChapterAdapter does not.
		 */
		int textColorForView() {
			return Color.BLACK;
		}
	}

	/**
	 * Implemented by the host activity, which receives these callbacks from the chapter grid and
	 * the book label.
	 */
	public interface ChapterPageEventHandler {
		void onSingleChapterSelected(Book book, int selectedChapter);
		void onChapterSelected(Book book, int selected_chapter);
		void transitionChapterToBook();
	}
}
