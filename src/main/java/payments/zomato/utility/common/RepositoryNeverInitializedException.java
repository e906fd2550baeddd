package payments.zomato.utility.common;

/**
 * 
 * @category : Exception
 * @description : This is exception will be thrown when some {require in memory data} is accessed by user without
 *              initializing repository once.
 * 
 */
public final class RepositoryNeverInitializedException extends Exception {

    /**
     * Fixed so serialized forms stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 2628123770821731278L;

    /**
     * Checked exception with one fixed message; callers must catch or declare it.
     */
    public RepositoryNeverInitializedException() {
        super("Please Initialize repository by calling getInstance(String url, OnDataFetchedListener dataListener) to access already fetched data. To fetch in-memory data you need to first fetch it and store it in memory");
    }
}
