// Shrunk name of the lifecycle ViewModelKt: k = viewModelScope.
package androidx.lifecycle

object f0_2 {
    @JvmStatic fun k(viewModel: ViewModel) = viewModel.viewModelScope
}
