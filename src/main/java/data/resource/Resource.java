/*
 * Wraps one result of work as a LOADING, SUCCESS or ERROR status plus an optional payload and, for
 * errors, a ResultBase. Both constructors are private, so the static factories are the only way to
 * build one, and each factory fixes the status. getData and peekData read the payload any number
 * of times, while consume hands it out at most once by flipping the one mutable field.
 */
package data.resource;

import app.result.ResultBase;

public class Resource<T> {

    private final Status status;
    private boolean consumed;
    private final T data;
    private final ResultBase error;

    /**
     * Used by the loading and success factories, so error is always null in those states.
     */
    private Resource(Status status, T data) {
        this.status = status;
        this.consumed = false;
        this.data = data;
        this.error = null;
    }

    public T consume(){
        // After the first call this returns null whatever data holds; getData and peekData ignore
        // the flag.
        if(consumed) return null;
        else {
            consumed = true;
            return data;
        }
    }

    private Resource(Status status, ResultBase error, T data) {
        this.status = status;
        this.consumed = false;
        this.error = error;
        this.data = data;
    }

    public static <T> Resource<T> error(ResultBase error) {
        return errorWith(error, null);
    }
    public static <T> Resource<T> errorWith(ResultBase error, T data) {
        return new Resource<>(Status.ERROR, error, data);
    }


    public static <T> Resource<T> loading() {
        return loadingWith(null);
    }
    public static <T> Resource<T> loadingWith(T data) {
        return new Resource<>(Status.LOADING, data);
    }


    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data);
    }

    public Status getStatus() {
        return status;
    }

    public ResultBase getError() {
        return error;
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public T getData() {
        return data;
    }

    /** The data without consuming it, as getData. */
    public T peekData() {
        return data;
    }
}
