/*
 * Holds the UserCollectionsFragment it serves as a UserCollectionsLoader callback; it declares no
 * methods of its own.
 */
package app.collections;

public class CollectionsPageBinder implements UserCollectionsLoader.LoaderCallback {
  public final UserCollectionsFragment viewModel;

  public CollectionsPageBinder(UserCollectionsFragment viewModel) {
    this.viewModel = viewModel;
  }
}
