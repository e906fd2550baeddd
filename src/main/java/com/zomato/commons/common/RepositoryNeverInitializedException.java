package com.zomato.commons.common;

/**
 * Thrown when a repository or presenter singleton is asked for before it was initialised.
 */
public class RepositoryNeverInitializedException extends Exception {

    public RepositoryNeverInitializedException() {
        super("Repository was used before it was initialized");
    }

    public RepositoryNeverInitializedException(String message) {
        super(message);
    }
}
