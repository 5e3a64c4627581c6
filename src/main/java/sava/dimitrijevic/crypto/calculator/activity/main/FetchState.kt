/*
 * Lists the coin-fetch stages the main screen reacts to.
 */
package sava.dimitrijevic.crypto.calculator.activity.main

enum class FetchState {
    FETCHING_IN_PROGRESS, NO_FETCH_NEEDED, FULL_FETCH_DONE
}
