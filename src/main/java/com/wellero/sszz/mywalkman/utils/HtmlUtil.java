package com.wellero.sszz.mywalkman.utils;

import java.util.List;

/**
 * Builds the page shown in a WebView from a Zhihu daily body and its css/js links.
 */
public class HtmlUtil {

    /**
     * Zhihu bodies start with an empty block the size of the header image, which the detail
     * screen already shows above the WebView; this collapses it.
     */
    private static final String HIDE_HEADER_STYLE = "<style>.img-place-holder{height:0 !important;}</style>";

    public static String createHtmlData(String body, List<String> css, List<String> js) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">");
        html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
        if (css != null) {
            for (String href : css) {
                html.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(href).append("\"/>");
            }
        }
        html.append(HIDE_HEADER_STYLE);
        html.append("</head><body>");
        html.append(body == null ? "" : body);
        if (js != null) {
            for (String src : js) {
                html.append("<script src=\"").append(src).append("\"></script>");
            }
        }
        html.append("</body></html>");
        return html.toString();
    }
}
