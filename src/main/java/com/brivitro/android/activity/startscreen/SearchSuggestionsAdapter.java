/*
 * Backs a filterable list of search suggestions. Text given to the Filter is pushed into an RxJava
 * pipeline that debounces it and asks SuggestionsService for results near the last known location.
 * It then turns brochures, companies and plain suggestions into Entry rows, which the subscription
 * installs on the main thread before calling notifyDataSetChanged. publishResults only clears the
 * list on empty text. Each getFilter call builds a new pipeline and disposes the previous one.
 */
package com.brivitro.android.activity.startscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.android.R;
import com.brivitro.android.entity.Brochure;
import com.brivitro.android.entity.Company;
import com.brivitro.android.entity.Image;
import com.brivitro.android.entity.Suggestion;
import com.brivitro.android.feature.RuntimeToggles;
import com.brivitro.android.http.ApiUtils;
import com.brivitro.android.location.LocationManager;
import com.brivitro.android.misc.Utils;
import com.brivitro.android.rest.SuggestionsService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchSuggestionsAdapter extends BaseAdapter implements Filterable {
	private final SuggestionsService suggestionsService;
	private final LocationManager locationManager;
	private final RuntimeToggles runtimeToggles;
	/**
	 * Replaced as a whole on each update and starts empty, so the count is zero before any result
	 * arrives.
	 */
	private List<Entry> suggestions;
	/**
	 * Subscription of the latest getFilter pipeline, disposed when getFilter is called again.
	 */
	private Disposable filterDisposable;

	public SearchSuggestionsAdapter(SuggestionsService suggestionsService, LocationManager locationManager, RuntimeToggles runtimeToggles) {
		this.suggestionsService = suggestionsService;
		this.locationManager = locationManager;
		this.runtimeToggles = runtimeToggles;

		this.suggestions = Collections.emptyList();
	}

	@Override
	public int getCount() {
		return suggestions.size();
	}

	@Override
	public Object getItem(int position) {
		return suggestions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Derived from Entry.hashCode, so equal entries share an id.
		return suggestions.get(position).hashCode();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 for brochures and 0 otherwise, matching the two layouts in getView, so a recycled
		// convertView already carries the right layout.
		return suggestions.get(position).isBrochure() ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Entry entry = suggestions.get(position);

		ItemView itemView;
		if (convertView == null || !(convertView instanceof ItemView)) {
			itemView = new ItemView(parent.getContext(),
					entry.isBrochure()
					? R.layout.search_suggestion_brochure
							: R.layout.search_suggestion_item);
		} else {
			itemView = (ItemView) convertView;
		}

		itemView.setup(entry);
		return itemView;
	}

	@Override
	public Filter getFilter() {
		BehaviorSubject<String> constraints = BehaviorSubject.create();
		
		if (filterDisposable != null)
			filterDisposable.dispose();
		
		filterDisposable = constraints
		// Empty text skips the debounce and drops any pending request without emitting.
		.debounce(s -> s.isEmpty() ? Observable.<Long>empty() : Observable.timer(300, TimeUnit.MILLISECONDS))
		.switchMapSingle(s -> {
			// switchMapSingle drops any in-flight request once a newer constraint arrives.
			// Single.never emits nothing, so empty text or an unknown location cancels the old
			// request without changing the list.
			if (s.isEmpty()) {
				return Single.never();
			} else if (locationManager.hasLocation()) {
				return suggestionsService.getSuggestions(s, ApiUtils.getGeo(locationManager.getLastLocation()));
			} else {
				return Single.never();
			}
		})
		.map(result -> {
			// This is an upper bound only, because hidden brochures are skipped below.
			int capacity = result.suggestions.size() + result.brochures.size() + result.companies.size();

			List<Entry> entries = new ArrayList<>(capacity);

			// The order is fixed: brochures first, then companies, then plain suggestions.
			for (Brochure brochure : result.brochures) {
				// Brochures whose company id is in the runtime toggles' hidden set are dropped.
				if (!runtimeToggles.getHiddenCompanies().contains(brochure.getCompany().id)) {
					entries.add(new Entry(brochure));
				}
			}

			for (Company company : result.companies) {
				entries.add(new Entry(company));
			}

			for (Suggestion suggestion : result.suggestions) {
				entries.add(new Entry(suggestion.title));
			}

			return entries;
		})
		.retry(throwable -> {
			// Every error is retried, and interruption errors are retried without logging.
			// Retrying resubscribes to the BehaviorSubject, which replays its latest constraint.
			if (!(throwable instanceof InterruptedIOException) && !(throwable instanceof InterruptedException)) {
				Utils.logThrowable(throwable, "Failed to fetch suggestions");
			}
			return true;
		})
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(suggestions -> {
			this.suggestions = suggestions;

			notifyDataSetChanged();
		});

		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// performFiltering runs off the main thread. Empty text is sent on only to drop
				// pending requests, and the list is cleared in publishResults. The null result is
				// intended, because data comes from the subscription.
				constraints.onNext(constraint == null ? "" : constraint.toString());

				return null;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Clears the list on empty or null text, and non-empty text is left to the
				// subscription.
				if (TextUtils.isEmpty(constraint)) {
					suggestions = Collections.emptyList();
					notifyDataSetChanged();
				}
			}
		};
	}

	@SuppressLint("ViewConstructor")
	static class ItemView extends LinearLayout {
		@BindView(R.id.image) SimpleDraweeView image;
		@BindView(R.id.title) TextView title;
		@BindColor(R.color.white) int white;

		/**
		 * Pending pre-draw listener from the last logo load, kept so setup can cancel it when the
		 * view is recycled.
		 */
		private ViewTreeObserver.OnPreDrawListener listener;

		public ItemView(Context context, @LayoutRes int layout) {
			super(context);

			inflate(context, layout, this);
			// Binding must follow inflate because it looks up children of the inflated layout, and
			// the background uses white only after binding fills it.
			ButterKnife.bind(this);

			setBackgroundColor(white);
			setOrientation(LinearLayout.HORIZONTAL);
		}
		
		public void setup(Entry entry) {
			// Removing the old listener keeps a logo load for a previous entry from overwriting
			// this entry's image.
			if (listener != null)
				image.getViewTreeObserver().removeOnPreDrawListener(listener);

			title.setText(entry.getTitle());

			// A logo wins. Otherwise companies get a store icon and text-only suggestions get a
			// search icon.
			if (entry.getLogo() != null) {
				setupLogo(entry.getLogo());
			} else if (entry.isCompany()) {
				setCompanyIcon();
			} else {
				setSearchIcon();
			}
		}

		private void setCompanyIcon() {
			image.setImageResource(R.drawable.ic_store_disabled_24dp);
		}

		private void setSearchIcon() {
			image.setImageResource(R.drawable.ic_search_24dp);
		}

		/**
		 * Defers the image request to the next pre-draw, after the view has been measured, so the
		 * logo URL can be sized to the view.
		 */
		private void setupLogo(final Image logo) {
			ViewTreeObserver vto = image.getViewTreeObserver();
			listener = new ViewTreeObserver.OnPreDrawListener() {
				@SuppressWarnings("deprecation")
				@Override
				public boolean onPreDraw() {
					image.getViewTreeObserver().removeOnPreDrawListener(this);

					// The measured width is used for both sides, requesting a square image. For
					// example, a width of 96 px requests 96×96.
					int imgHeight = image.getMeasuredWidth();
					image.setImageURI(logo.getUrl(imgHeight, imgHeight));

					return true;
				}
			};
			vto.addOnPreDrawListener(listener);
		}
	}

	/**
	 * One suggestion row: a brochure (brochureId set), a company (companyId set) or plain text
	 * (neither set).
	 */
	static class Entry {
		private final String title;
		private final Long brochureId;
		private final Long companyId;
		private final Image logo;

		public Entry(Company company) {
			title = company.title;
			companyId = company.id;
			logo = company.logo;
			brochureId = null;
		}

		public Entry(Brochure brochure) {
			title = brochure.getTitle();
			brochureId = brochure.getId();
			// Requires at least one page, and the first page's image becomes the logo.
			logo = brochure.getPages().getList().get(0).getImage();
			companyId = null;
		}

		public Entry(String title) {
			this.title = title;
			this.brochureId = null;
			this.companyId = null;
			this.logo = null;
		}

		public boolean isBrochure() {
			return brochureId != null;
		}

		public boolean isCompany() {
			return companyId != null;
		}

		public String getTitle() {
			return title;
		}

		public Long getCompanyId() {
			return companyId;
		}

		public Long getBrochureId() {
			return brochureId;
		}

		public Image getLogo() {
			return logo;
		}

		@Override
		public String toString() {
			return title;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Entry entry = (Entry) o;

			// title must be non-null here and in hashCode.
			if (!title.equals(entry.title)) return false;
			if (brochureId != null ? !brochureId.equals(entry.brochureId) : entry.brochureId != null)
				return false;
			if (companyId != null ? !companyId.equals(entry.companyId) : entry.companyId != null)
				return false;
			return logo != null ? logo.equals(entry.logo) : entry.logo == null;

		}

		@Override
		public int hashCode() {
			// Standard 31-multiplier hash with nulls counted as 0. For a text-only entry whose
			// title hash is h, it works out to 29791 × h, wrapped to int.
			int result = title.hashCode();
			result = 31 * result + (brochureId != null ? brochureId.hashCode() : 0);
			result = 31 * result + (companyId != null ? companyId.hashCode() : 0);
			result = 31 * result + (logo != null ? logo.hashCode() : 0);
			return result;
		}
	}
}
