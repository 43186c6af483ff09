/*
 * Holds a process-wide coin count starting at 8; incrementing adds 5, decrementing subtracts 1
 * only while positive.
 */
package app.storage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object CoinCounter {
    val coins = MutableStateFlow<Int>(8)


    fun incrementCoins(){
        coins.update { coins.value + 5 }
    }
    fun decrementCoins() {
        if(coins.value>0){
            coins.update { coins.value - 1 }
        }

    }
}
