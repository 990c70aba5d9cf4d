package com.pelvovan.ZeusSensorTarot;

import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvovan.ZeusSensorTarot.engine.StarResource;

/**
 * Description: the activity to show the details of the selected card's star.
 */

public class CardDetailActivity extends BaseActivity {

	/** the webview to show descrption of the star */
	private WebView webView_Content;
	/** hidden text view used to count displayed lines */
	private TextView textView_Desc;
	/** lines in the webview */
	private int linesInWebView = 10;
	/**
	 * Measured display line counts; both feed the layout sums that decide whether the more button
	 * shows.
	 */
	private int lineNumber_desc;
	private int lineNumber_pos;
	private ImageView imageMoreView_pos;

	/**
	 * Number of page-downs so far; used to decide when to hide the more button.
	 */
	private int numberOfMoreClicked = 0;

	@Override
	protected void doActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_card_details);

		// text view for counting lines
		textView_Desc = (TextView) findViewById(R.id.textview_desc);
		textView_Desc.setVisibility(View.INVISIBLE);

		ImageView imageview = (ImageView) findViewById(R.id.imageview_card_details);

		// Keys must match the sender's spelling exactly; selectedCardId must be a valid index into
		// selectedCardIds.
		int selectedCardId = getIntent().getExtras().getInt("card_seleced_id");
		int[] selectedCardIds = getIntent().getExtras().getIntArray(
				"card_seleced_ids");
		int mSpreadType = getIntent().getExtras().getInt("spread_type");
		int mappingId = selectedCardIds[selectedCardId];

		StarResource sr = getCardDetailByMappingId(mappingId)
				.getStarResource();

		// set image
		imageview.setImageResource(sr.getImageRid());

		// get how to play card type String
		howtoplaycardsvalues = getHowToPlayCardsValues(mSpreadType);

		// Must come after howtoplaycardsvalues is filled, because getPickTexts indexes into it.
		String[] positionText = getPickTexts(mSpreadType, selectedCardId);

		String text_name = "<b>" + getResources().getText(R.string.stardetails_primary_star) + "</b>"
				+ "&nbsp;"
				+"<font color=" + getElementColor(sr.getElement()) + ">"
				+ sr.getName() 
				+ "</font>"; 

		String text_element = "<b>" + getResources().getText(R.string.stardetails_element) + "</b>"
				+ "&nbsp;"
				+ "<font color=" + getElementColor(sr.getElement()) +">"
				+ sr.getElement()
				+ "</font>";
				

		// The help entry must contain a '|' so index 1 exists; its [bold], [/bold] and [br]
		// markers become HTML tags.
		String text_position = "<b>" + getResources().getText(R.string.stardetails_position) + "</b>"
				+ "&nbsp;"
				+ positionText[1].replace("[bold]", "<b>")
								.replace("[/bold]", "</b>")
								.replace("[br]", "<br>");
		
		String text_desc_title = "<b>" + getResources().getText(R.string.stardetails_desc) + "</b>";
		String text_desc = sr.getDesc();

		// One line is taken off the measured count; a result of 1 or less makes the position block
		// centred.
		lineNumber_pos = getDispLinesforText(text_position) - 1;
		lineNumber_desc = getDispLinesforText(text_desc);

		webView_Content = (WebView) findViewById(R.id.webview_content);
		
		webView_Content.getSettings().setDefaultTextEncodingName("utf-8");
		webView_Content.loadDataWithBaseURL(
				null,
				prepareHtmlForContent(text_name, text_element, text_position, text_desc_title, text_desc),
				"text/html", "utf-8", null);
		// Fully transparent, so the activity's own background shows behind the text.
		webView_Content.setBackgroundColor(0x00000000);
		webView_Content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		imageMoreView_pos = (ImageView) findViewById(R.id.imageView_more);
		// The three added lines stand for the name, element and description title rows, one line
		// each. Example: desc 5 + pos 2 + 3 = 10, which fits the 10 lines, so the button is
		// hidden.
		if (lineNumber_desc + lineNumber_pos + 1 + 1 + 1 <= linesInWebView)
			imageMoreView_pos.setVisibility(View.GONE);

	}

	/**
	 * prepare html content with basic styles and the Roboto font
	 * 
	 * @return the html page
	 */
	private String prepareHtmlForContent(String text_name, String text_element,
			String text_position, String text_desc_title, String text_desc) {
		// The font file must already exist in the app's files directory. Size 20 mirrors the 20f
		// used when counting lines.
		String head = "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><style>"
			+ "@font-face {"
			+   "font-family: 'Roboto';"
			+   "src: url('file://"
			+   getFilesDir().getAbsolutePath()
			+		"/Roboto-Light.ttf');}"
			+ "body {"
			+	"font-family: 'Roboto';"
			+	 "font-size: " + 20 + "}"
			+ "</style></head>";
        
        
		String html = new StringBuilder("<html>")
				.append(head)
				.append("<body>")
				.append("<div style=\"padding-left:30%; \" >")
				.append(text_name)
				.append("</div>")
				.append("<div style=\"padding-left:30%;\" >")
				.append(text_element)
				.append("</div>")
				.append(lineNumber_pos <= 1 ? "<div style=\"padding-top:4px;\" align=\"center\">"
						: "<div style=\"padding-top:4px;\" align=\"justify\">")
				.append(text_position)
				.append("</div>")
				.append("<div style=\"padding-top:4px;\" align=\"center\">")
				.append(text_desc_title)
				.append("</div>")
				.append("<div style=\"padding-top:4px;\" align=\"justify\">")
				.append(text_desc).append("</div>").append("</body></html>")
				.toString();
		return html;
	}

	

	/**
	 * get lines number of how much lines does this text will be displayed
	 * 
	 * @param text
	 * @return
	 */
	private int getDispLinesforText(String text) {

		// set text to text view
		textView_Desc.setText(Html.fromHtml(text));
		textView_Desc.setTypeface(typeface_roboto_light);
		textView_Desc.setTextSize(20f);
		getDisplayScreenSizes();

		// get text paint to measure
		TextPaint tp = textView_Desc.getPaint();
		// Measures the text as shown, its markup applied, wrapping at the screen width less 10 px
		// with plain spacing (multiplier 1.0, extra 0).
		StaticLayout sl = new StaticLayout(textView_Desc.getText(), tp, disp_screen_width - 10,
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
		int lineNumber = sl.getLineCount();

		return lineNumber;
	}

	public void imageClick(View view) {
		onBackPressed();
	}

	public void imageMoreClick(View view) {

		webView_Content.pageDown(false);

		numberOfMoreClicked ++ ;
		// Each page-down shows linesInWebView more lines; the button hides once they cover the total.
		// Example: 25 lines stay after the first page-down (20 shown) and hide after the second (30).
		if (lineNumber_desc + lineNumber_pos + 1 + 1 + 1 <= linesInWebView * (numberOfMoreClicked + 1))
			imageMoreView_pos.setVisibility(View.GONE);
	}

	/**
	 * Matches the English name or the one-character form, ignoring case; null, unknown values and
	 * METAL all give white.
	 */
	private String getElementColor(String element) {
		if ("EARTH".equalsIgnoreCase(element) || "土".equalsIgnoreCase(element))
			return "#53381B";
		else if ("WOOD".equalsIgnoreCase(element) || "木".equalsIgnoreCase(element))
			return "#046A38";
		else if ("WATER".equalsIgnoreCase(element) || "水".equalsIgnoreCase(element))
			return "#005CA7";
		else if ("FIRE".equalsIgnoreCase(element) || "火".equalsIgnoreCase(element))
			return "#8E0308";
		else if ("METAL".equalsIgnoreCase(element) || "金".equalsIgnoreCase(element))
			return "#FFFFFF";
		return "#FFFFFF";
	}
	
	/**
	 * @param mSpreadType
	 * @param cardSeqId
	 * @return string[], type 1 for position. type 2 for description
	 */
	protected String[] getPickTexts(int mSpreadType, int cardSeqId) {
		int cardHelpTextMappingId = getCardHelpmappingId(mSpreadType, cardSeqId);
		// The pipe is escaped because split takes a regex; the mapped index must lie within
		// howtoplaycardsvalues.
		return howtoplaycardsvalues[cardHelpTextMappingId].split("\\|");
	}
	
	

	/**
	 * Get mapping id of card help text by selected card sequence id
	 * 
	 * @param mSpreadType
	 *            : the spread type which player choose before
	 * 
	 * @param cardSeqId
	 *            : the sequence id of the selected card
	 * @return mappingId index of the card help text
	 */
	private int getCardHelpmappingId(int mSpreadType, int cardSeqId) {
		// Any card or spread type not listed keeps its own sequence id, as spread 4 does for every
		// card.
		int mappingId = cardSeqId;
		
		if (1 == mSpreadType) {
			if(cardSeqId == 0) mappingId = 1;
			if(cardSeqId == 1) mappingId = 0;
			if(cardSeqId == 2) mappingId = 2;
		}

		if (2 == mSpreadType) {
			if(cardSeqId == 0) mappingId = 5;
			if(cardSeqId == 1) mappingId = 4;
			if(cardSeqId == 2) mappingId = 6;
			if(cardSeqId == 3) mappingId = 1;
			if(cardSeqId == 4) mappingId = 0;
			if(cardSeqId == 5) mappingId = 2;
			if(cardSeqId == 6) mappingId = 3;
			if(cardSeqId == 7) mappingId = 7;
		}
		
		// Several cards share one help text here: cards 1–2 use 1, cards 3–5 use 2, cards 6–9 use
		// 3.
		if (3 == mSpreadType) {
			if(cardSeqId == 0) mappingId = 0;
			if(cardSeqId == 1) mappingId = 1;
			if(cardSeqId == 2) mappingId = 1;
			if(cardSeqId == 3) mappingId = 2;
			if(cardSeqId == 4) mappingId = 2;
			if(cardSeqId == 5) mappingId = 2;
			if(cardSeqId == 6) mappingId = 3;
			if(cardSeqId == 7) mappingId = 3;
			if(cardSeqId == 8) mappingId = 3;
			if(cardSeqId == 9) mappingId = 3;
		}
		
		if (4 == mSpreadType) {
			mappingId = cardSeqId;
		}
		
		if (5 == mSpreadType) {
			if(cardSeqId == 0)  mappingId = 8;
			if(cardSeqId == 1)  mappingId = 4;
			if(cardSeqId == 2)  mappingId = 11;
			if(cardSeqId == 3)  mappingId = 7;
			if(cardSeqId == 4)  mappingId = 3;
			if(cardSeqId == 5)  mappingId = 1;
			if(cardSeqId == 6)  mappingId = 0;
			if(cardSeqId == 7)  mappingId = 5;
			if(cardSeqId == 8)  mappingId = 10;
			if(cardSeqId == 9)  mappingId = 6;
			if(cardSeqId == 10) mappingId = 2;
			if(cardSeqId == 11) mappingId = 9;
		}

		// Cards 0–8 cycle through texts 1, 2, 3 (card 4 gives 2), and card 9 uses text 0.
		if (6 == mSpreadType) {
			if(cardSeqId == 0) mappingId = 1;
			if(cardSeqId == 3) mappingId = 1;
			if(cardSeqId == 6) mappingId = 1;
			if(cardSeqId == 1) mappingId = 2;
			if(cardSeqId == 4) mappingId = 2;
			if(cardSeqId == 7) mappingId = 2;
			if(cardSeqId == 2) mappingId = 3;
			if(cardSeqId == 5) mappingId = 3;
			if(cardSeqId == 8) mappingId = 3;
			if(cardSeqId == 9) mappingId = 0;
		}
		return mappingId;
	}


}
