/*
 * Screen contract for editing a card: loading, error text, titles and closing.
 */
package x9.a.h.e.presenter;

public interface CardView2 {
    void setLoading(boolean loading);

    void showError(String message);

    void close();

    void setTitles(String title, String message);
}
