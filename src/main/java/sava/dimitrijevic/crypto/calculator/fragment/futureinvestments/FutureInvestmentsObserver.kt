/*
 * Wraps a (T) -> Unit function as an Observer, and onChanged hands each emitted item straight to
 * that function.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a plain function to Observer; equality follows the wrapped function
internal class FutureInvestmentsObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(item: T) {
        function.invoke(item)
    }

    override fun getFunctionDelegate() = function

    /**
     * Equality needs the other object to be both an Observer and a FunctionAdapter, so two
     * wrappers around the same function instance count as equal.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function so that equal wrappers produce equal hash codes.
     */
    override fun hashCode() = function.hashCode()
}
