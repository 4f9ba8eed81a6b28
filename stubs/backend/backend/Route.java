/*
 * Stand-in for the app's web servers (test scope): one endpoint group of the local backend.
 */
package backend;

/** One group of the backend's endpoints; Backend asks each route in turn. */
public interface Route {
    /** The answer to the request, computed from the route's data, or null when it is not this route's. */
    Answer answer(Request request) throws Exception;
}
