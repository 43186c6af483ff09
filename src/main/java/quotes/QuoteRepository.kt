/*
 * Supplies a fixed, in-memory catalogue of famous people, each with a portrait drawable, a display
 * name and fifteen quotes, and each quote carries one of five background drawables. getAuthors is
 * the entry point: on its first call it runs the twenty-five builder functions in a set order and
 * stores their results in the object's single list, and later calls return that same list
 * unchanged. Each builder creates its quote list and its person afresh on every call, so calling a
 * builder directly gives a new object that is not the cached one. Nothing is read from disk or
 * network; all text and resource IDs are compiled in.
 */
package quotes

import model.FamousPerson
import model.Quote
import com.raltevo.all.languages.voice.text.document.free.translation.R

/**
 * As a Kotlin object this is a single instance, created on first access to any of its members, so
 * the cached list below lives as long as the class stays loaded in the process and is shared by
 * every caller.
 */
object QuoteRepository {

    /**
     * Holds the cached people in insertion order. It starts empty, and being empty is the only
     * signal getAuthors uses to decide whether to build. It is private and mutable, only
     * getAuthors fills it, and outside code reaches it only through that method's read-only List
     * return type.
     */
    private val authors = mutableListOf<FamousPerson>()

    // Built on first request and cached afterwards.
    fun getAuthors(): List<FamousPerson> {
        // This empty check is what makes building happen only once. After the first pass the list
        // holds twenty-five entries, so the branch is skipped and no builder runs again. Because
        // the check looks at the list's size rather than a separate flag, a list that became empty
        // again would be refilled on the next call.
        if (authors.isEmpty()) {
            // The order of these calls sets the index order callers see. Abraham Lincoln ends up
            // at index 0 and Bruce Lee at index 1, which differs from the order in which the
            // builders are declared further down. Moving a line here moves that person's index and
            // shifts everyone between the old and new positions.
            authors.add(abrahamLincoln())
            authors.add(bruceLee())
            authors.add(eleanorRoosevelt())
            authors.add(elonMusk())
            authors.add(farrahGray())
            authors.add(leoTolstoy())
            authors.add(muhammadAliJinnah())
            authors.add(martinLutherKingJr())
            authors.add(mayaAngelou())
            authors.add(oprahWinfrey())
            authors.add(paulWalker())
            authors.add(steveJobs())
            authors.add(waltWhitman())
            authors.add(williamShakespeare())
            // Albert Einstein is added fifteenth, so getAuthors()[14] is the Einstein entry even
            // though his builder is the first one declared below.
            authors.add(albertEinstein())
            authors.add(dalaiLama())
            authors.add(florenceNightingale())
            authors.add(henryFord())
            authors.add(mahatmaGandhi())
            authors.add(motherTeresa())
            authors.add(nelsonMandela())
            authors.add(markTwain())
            authors.add(vincentVanGogh())
            authors.add(pabloPicasso())
            // Walt Disney is added last, at index 24. A new person added after this line would
            // take index 25 and leave every existing index unchanged. Adding one earlier in the
            // block would push everyone after it up by one.
            authors.add(waltDisney())
        }
        // Returns the backing MutableList itself, typed as List. Every call therefore hands back
        // the same instance, and a caller holding an earlier result sees the same entries as a
        // later caller.
        return authors
    }

    /**
     * Builds the Einstein entry purely from literals and takes no input. Every call allocates a
     * new quote list and a new FamousPerson, so two direct calls give separate objects with the
     * same content. Only the one made during getAuthors' first run is kept in the cache.
     */
    fun albertEinstein(): FamousPerson {
        // Backgrounds cycle from quote_1 to quote_5 by position: the entry at index i uses
        // quote_((i mod 5) + 1). For example, the seventh entry (index 6) gets quote_2, because 6
        // mod 5 is 1. Across fifteen entries each of the five drawables is used three times.
        // Inserting an entry in the middle breaks the cycle for everything after it unless those
        // entries are renumbered too.
        val quotes = listOf(
            Quote("Imagination is more important than knowledge.", R.drawable.quote_1),
            Quote("Life is like riding a bicycle. To keep your balance, you must keep moving.", R.drawable.quote_2),
            Quote("The measure of intelligence is the ability to change.", R.drawable.quote_3),
            Quote("In the middle of difficulty lies opportunity.", R.drawable.quote_4),
            Quote("The only source of knowledge is experience.", R.drawable.quote_5),
            Quote("A person who never made a mistake never tried anything new.", R.drawable.quote_1 ),
            Quote("Science without religion is lame, religion without science is blind.", R.drawable.quote_2),
            Quote("If you want to live a happy life, tie it to a goal, not to people or things.", R.drawable.quote_3),
            Quote("I never think of the future. It comes soon enough.", R.drawable.quote_4),
            Quote("Reality is merely an illusion, albeit a very persistent one.", R.drawable.quote_5),
            Quote("The true sign of intelligence is not knowledge but imagination.",R.drawable.quote_1),
            Quote("I have no special talent. I am only passionately curious.", R.drawable.quote_2),
            Quote("Peace cannot be kept by force; it can only be achieved by understanding.", R.drawable.quote_3),
            Quote("Time is an illusion.", R.drawable.quote_4),
            Quote("The only thing that interferes with my learning is my education.", R.drawable.quote_5)

        )
        // The first argument is the portrait drawable, the second is the name shown for the
        // person, and the third is the quote list built above. R.drawable fields are generated
        // from Android resource files, so renaming albert_einstein here means renaming the
        // matching file, or the build fails.
        return FamousPerson(R.drawable.albert_einstein, "Albert Einstein", quotes)

    }

    /**
     * Builds Bruce Lee's entry. getAuthors adds it second, so it sits at index 1 of the cached
     * list.
     */
    fun bruceLee(): FamousPerson {
        // listOf returns a read-only list, and its order is the only order these quotes have,
        // since nothing in this object sorts or shuffles them. The last entry, at index 14, gets
        // quote_5 because 14 mod 5 is 4.
        val quotes = listOf(
            Quote("Be water, my friend.", R.drawable.quote_1),
            Quote("Empty your mind, be formless. Shapeless, like water.", R.drawable.quote_2),
            Quote("The successful warrior is the average man, with laser-like focus.", R.drawable.quote_3),
            Quote("The key to immortality is first living a life worth remembering.", R.drawable.quote_4),
            Quote("Mistakes are always forgivable if one has the courage to admit them.", R.drawable.quote_5),
            Quote("Real living is living for others.", R.drawable.quote_1),
            Quote("To hell with circumstances; I create opportunities.", R.drawable.quote_2),
            Quote("In the middle of chaos lies opportunity.",R.drawable.quote_3),
            Quote("If you love life, don't waste time, for time is what life is made up of.",R.drawable.quote_4),
            Quote("To know oneself is to study oneself in action with another person.", R.drawable.quote_5),
            Quote("As you think, so shall you become.", R.drawable.quote_1),
            Quote("Simplicity is the key to brilliance.", R.drawable.quote_2),
            Quote("Obey the principles without being bound by them.",R.drawable.quote_3),
            Quote("The possession of anything begins in the mind.", R.drawable.quote_4),
            Quote("A quick temper will make a fool of you soon enough.", R.drawable.quote_5)

        )
        // Pairs the bruce_lee portrait with a hard-coded name string. Because the name is a
        // literal rather than a string resource, Android's per-locale resource lookup does not
        // apply to it.
        return FamousPerson(R.drawable.bruce_lee, "Bruce Lee", quotes)
    }

    /**
     * Builds the Dalai Lama entry, which getAuthors places at index 15, directly after Einstein.
     */
    fun dalaiLama(): FamousPerson {
        // Several texts contain straight apostrophes inside double-quoted Kotlin strings, which
        // need no escaping. A dollar sign, by contrast, would start a string template and would
        // have to be written as \$ if a future text needed one.
        val quotes = listOf(
            Quote("Be kind whenever possible. It is always possible.", R.drawable.quote_1),
            Quote("A disciplined mind leads to happiness, and an undisciplined mind leads to suffering.", R.drawable.quote_2),
            Quote("In the practice of tolerance, one's enemy is the best teacher.", R.drawable.quote_3),
            Quote("When you practice gratefulness, there is a sense of respect toward others.", R.drawable.quote_4),
            Quote("Change only happens through action, not through discussion.", R.drawable.quote_5),
            Quote("Silence is sometimes the best answer.", R.drawable.quote_1),
            Quote("The more you are motivated by love, the more fearless and free your action will be.", R.drawable.quote_2),
            Quote("We can never obtain peace in the outer world until we make peace with ourselves.",R.drawable.quote_3),
            Quote("Compassion is the radicalism of our time.",R.drawable.quote_4),
            Quote("The mind is like a parachute. It only works when it is open.", R.drawable.quote_5),
            Quote("It is essential to have a good sense of humor and a kind heart.", R.drawable.quote_1),
            Quote("Realize that the most important moment is always the present moment.", R.drawable.quote_2),
            Quote("In order to carry a positive action, we must develop here a positive vision.", R.drawable.quote_3),
            Quote("The purpose of our lives is to be happy and to create happiness for others.",R.drawable.quote_4),
            Quote("Anger and intolerance are the enemies of correct understanding.", R.drawable.quote_5)
        )
        // Returns a person whose quote list has fifteen entries, starting on quote_1 and ending on
        // quote_5, the same shape every builder in this object produces.
        return FamousPerson(R.drawable.dalai_lama, "Dalai Lama", quotes)
    }

    /**
     * Builds Eleanor Roosevelt's entry. getAuthors adds it third, at index 2.
     */
    fun eleanorRoosevelt(): FamousPerson {
        // The eighth text (index 7) gets quote_3, since 7 mod 5 is 2. The texts are stored exactly
        // as typed, with no trimming or formatting applied here.
        val quotes = listOf(
            Quote("No one can make you feel inferior without your consent.", R.drawable.quote_1),
            Quote("Do one thing every day that scares you.", R.drawable.quote_2),
            Quote("The future belongs to those who believe in the beauty of their dreams.", R.drawable.quote_3),
            Quote("You must do the things you think you cannot do.", R.drawable.quote_4),
            Quote("Happiness is not a goal; it is a by-product.", R.drawable.quote_5),
            Quote("With the new day comes new strength and new thoughts.", R.drawable.quote_1),
            Quote("Great minds discuss ideas; average minds discuss events; small minds discuss people.", R.drawable.quote_2),
            Quote("It is better to light a candle than curse the darkness.",R.drawable.quote_3),
            Quote("What you don't do can be a destructive force.",R.drawable.quote_4),
            Quote("The only thing we have to fear is fear itself.", R.drawable.quote_5),
            Quote("It isn't enough to talk about peace. One must believe in it.", R.drawable.quote_1),
            Quote("In the long run, we shape our lives, and we shape ourselves.", R.drawable.quote_2),
            Quote("It takes as much energy to wish as it does to plan.", R.drawable.quote_3),
            Quote("Life must be lived and curiosity kept alive.", R.drawable.quote_4),
            Quote("Understanding is a two-way street.", R.drawable.quote_5)
        )
        // Hands the list just built to a new person using the eleanor_roosevelt portrait. The
        // display name and the drawable name are separate literals, and neither is derived from
        // the other.
        return FamousPerson(R.drawable.eleanor_roosevelt, "Eleanor Roosevelt", quotes)
    }

    /**
     * Builds Elon Musk's entry, which getAuthors adds fourth, at index 3.
     */
    fun elonMusk(): FamousPerson {
        // Several texts use the typographic apostrophe ’ rather than the straight ', so the source
        // must be read as UTF-8, the Kotlin compiler's default encoding. A search for one of these
        // texts typed with a straight apostrophe will not match.
        val quotes = listOf(
            Quote("I could either watch it happen or be a part of it.", R.drawable.quote_1),
            Quote("The best way to predict the future is to invent it.", R.drawable.quote_2),
            Quote("I would like to die on Mars. Just not on impact.", R.drawable.quote_3),
            Quote("I think it’s possible for ordinary people to choose to be extraordinary.", R.drawable.quote_4),
            Quote("Any product that needs a manual to work is broken.", R.drawable.quote_5),
            Quote("Great companies are built on great products.", R.drawable.quote_1),
            Quote("You want to be extremely rigorous in your own self-analysis.", R.drawable.quote_2),
            Quote("I think it’s important to have a balance between work and life.", R.drawable.quote_3),
            Quote("The most important thing is to have a high-quality product.", R.drawable.quote_4),
            Quote("It’s not about money. It’s about the people.", R.drawable.quote_5),
            Quote("The key to success is to get started and to get better over time.", R.drawable.quote_1),
            Quote("You have to be willing to take risks to achieve great things.", R.drawable.quote_2),
            Quote("I think it's very important to have a strong focus on execution.",R.drawable.quote_3),
            Quote("I think you should always bear in mind that entropy is not on your side.",R.drawable.quote_4),
            Quote("If you want to be successful, you need to be willing to do what others aren’t.", R.drawable.quote_5)
        )
        // Returns the person built on the elon_musk drawable. The quote drawables are shared with
        // every other person, so this first argument is the only image tied to this one person.
        return FamousPerson(R.drawable.elon_musk, "Elon Musk", quotes)
    }

    /**
     * Builds Farrah Gray's entry, placed fifth (index 4) in the cached list.
     */
    fun farrahGray(): FamousPerson {
        // The quote at index 10 wraps back to quote_1, because 10 mod 5 is 0. That starts the
        // third and final pass through the five backgrounds.
        val quotes = listOf(
            Quote("The greatest asset you can have is a great attitude.", R.drawable.quote_1),
            Quote("Your past does not determine your future. You do.", R.drawable.quote_2),
            Quote("Dream big and dare to fail.", R.drawable.quote_3),
            Quote("The only thing stopping you from achieving your dreams is you.", R.drawable.quote_4),
            Quote("You don’t have to be great to start, but you have to start to be great.", R.drawable.quote_5),
            Quote("Opportunities don’t happen. You create them.", R.drawable.quote_1),
            Quote("The key to success is to focus on goals, not obstacles.", R.drawable.quote_2),
            Quote("Believe you can and you’re halfway there.", R.drawable.quote_3),
            Quote("In order to succeed, we must first believe that we can.", R.drawable.quote_4),
            Quote("Success is a journey, not a destination.", R.drawable.quote_5),
            Quote("Your attitude determines your altitude.", R.drawable.quote_1),
            Quote("Hard work beats talent when talent doesn’t work hard.", R.drawable.quote_2),
            Quote("Don’t be afraid to give up the good to go for the great.", R.drawable.quote_3),
            Quote("Act as if what you do makes a difference. It does.", R.drawable.quote_4),
            Quote("Success is the sum of small efforts, repeated day in and day out.", R.drawable.quote_5)
        )
        // Pairs the farrah_gray portrait with the name and the list. Like every builder, it takes
        // no input, so its result depends only on the literals above.
        return FamousPerson(R.drawable.farrah_gray, "Farrah Gray", quotes)
    }

    /**
     * Builds Florence Nightingale's entry, which getAuthors adds seventeenth, at index 16.
     */
    fun florenceNightingale(): FamousPerson {
        // The first text listed becomes index 0 for callers. Index 9 gets quote_5 (9 mod 5 is 4),
        // which closes the second pass of backgrounds.
        val quotes = listOf(
            Quote("I am not a nurse; I am a teacher.", R.drawable.quote_1),
            Quote("The greatest and noblest gift is the gift of health.", R.drawable.quote_2),
            Quote("I attribute my success to this: I never gave or took any excuse.", R.drawable.quote_3),
            Quote("Nursing is an art: and if it is to be made an art, it requires an exclusive devotion.", R.drawable.quote_4),
            Quote("A good nurse must be a good observer.", R.drawable.quote_5),
            Quote("The very first requirement in a hospital is that it should do the sick no harm.", R.drawable.quote_1),
            Quote("The very first step is to find out what is wrong.", R.drawable.quote_2),
            Quote("There is no part of our work that we cannot improve.", R.drawable.quote_3),
            Quote("The only way to do great work is to love what you do.", R.drawable.quote_4),
            Quote("I have no special talents. I am only passionately curious.", R.drawable.quote_5),
            Quote("The best way to predict your future is to create it.", R.drawable.quote_1),
            Quote("The heart of nursing is caring.", R.drawable.quote_2),
            Quote("Nurses are the backbone of any healthcare system.", R.drawable.quote_3),
            Quote("To serve the sick and suffering is to serve humanity.",R.drawable.quote_4),
            Quote("The path to success is to take massive, determined action.", R.drawable.quote_5)
        )
        // The drawable name florence_nightingale and the display string differ only in case and
        // separator. The code never derives one from the other, so both must be edited by hand if
        // either changes.
        return FamousPerson(R.drawable.florence_nightingale, "Florence Nightingale", quotes)
    }

    /**
     * Builds Henry Ford's entry, added at index 17, right after Nightingale.
     */
    fun henryFord(): FamousPerson {
        // Some texts hold the en dash – and curly apostrophes as literal characters. With quote_1
        // at index 0 and quote_5 at index 14, the background cycle stays aligned over the fifteen
        // entries.
        val quotes = listOf(
            Quote("Whether you think you can, or you think you can’t – you’re right.", R.drawable.quote_1),
            Quote("Failure is simply the opportunity to begin again, this time more intelligently.", R.drawable.quote_2),
            Quote("The only real mistake is the one from which we learn nothing.", R.drawable.quote_3),
            Quote("Don’t find fault, find a remedy.", R.drawable.quote_4),
            Quote("The best way to predict the future is to create it.", R.drawable.quote_5),
            Quote("If everyone is moving forward together, then success takes care of itself.", R.drawable.quote_1),
            Quote("Quality means doing it right when no one is looking.", R.drawable.quote_2),
            Quote("A business that makes nothing but money is a poor business.", R.drawable.quote_3),
            Quote("An idealist is a person who helps other people to be prosperous.", R.drawable.quote_4),
            Quote("My best friend is the one who brings out the best in me.", R.drawable.quote_5),
            Quote("The only way to do great work is to love what you do.", R.drawable.quote_1),
            Quote("Money is like an arm or a leg – use it or lose it.", R.drawable.quote_2),
            Quote("If you think you can, you can. And if you think you can’t, you’re right.", R.drawable.quote_3),
            Quote("Work is not just about making a living; it’s about making a difference.", R.drawable.quote_4),
            Quote("I am looking for a lot of men who have an infinite capacity to not know what can’t be done.", R.drawable.quote_5)
        )
        // Returns the person built on the henry_ford drawable. A direct call gives a fresh object
        // each time, while getAuthors keeps only the one created on its first run.
        return FamousPerson(R.drawable.henry_ford, "Henry Ford", quotes)
    }

    /**
     * Builds Leo Tolstoy's entry, placed sixth (index 5) in the cached list.
     */
    fun leoTolstoy(): FamousPerson {
        // Index 5 here gets quote_1 because 5 mod 5 is 0, so the second pass of backgrounds starts
        // at the sixth text. The em dash in that sixth text is a literal character.
        val quotes = listOf(
            Quote("The two most powerful warriors are patience and time.", R.drawable.quote_1),
            Quote("To love life is to love God’s creation.", R.drawable.quote_2),
            Quote("If you want to be happy, be.", R.drawable.quote_3),
            Quote("We can’t know what’s right until we’ve tried it.", R.drawable.quote_4),
            Quote("If you want to be happy, be content with what you have.", R.drawable.quote_5),
            Quote("The strongest of all warriors are these two — Time and Patience.", R.drawable.quote_1),
            Quote("The way you see people is the way you treat them.", R.drawable.quote_2),
            Quote("The truth is not always the same as the majority opinion.", R.drawable.quote_3),
            Quote("The only thing that I know is that I know nothing.", R.drawable.quote_4),
            Quote("He who has a why to live can bear almost any how.", R.drawable.quote_5),
            Quote("True wisdom is knowing that you know nothing.", R.drawable.quote_1),
            Quote("The way to happiness is to make others happy.", R.drawable.quote_2),
            Quote("The chief function of the body is to carry the brain around.", R.drawable.quote_3),
            Quote("The greatest happiness is to know the source of unhappiness.", R.drawable.quote_4),
            Quote("What you do not wish for yourself, do not wish for others.", R.drawable.quote_5)
        )
        // Pairs the leo_tolstoy portrait with its hard-coded name and the quotes above.
        return FamousPerson(R.drawable.leo_tolstoy, "Leo Tolstoy", quotes)
    }

    /**
     * Builds Mahatma Gandhi's entry, added at index 18.
     */
    fun mahatmaGandhi(): FamousPerson {
        // Index 12 gets quote_3, since 12 mod 5 is 2. The drawables are Int resource IDs checked
        // at compile time, so a misspelled name here fails the build rather than failing at
        // runtime.
        val quotes = listOf(
            Quote("Be the change that you wish to see in the world.", R.drawable.quote_1),
            Quote("The best way to find yourself is to lose yourself in the service of others.", R.drawable.quote_2),
            Quote("My life is my message.", R.drawable.quote_3),
            Quote("You must be the change you wish to see in the world.", R.drawable.quote_4),
            Quote("In a gentle way, you can shake the world.", R.drawable.quote_5),
            Quote("An eye for an eye only ends up making the whole world blind.", R.drawable.quote_1),
            Quote("The weak can never forgive. Forgiveness is the attribute of the strong.", R.drawable.quote_2),
            Quote("The only tyrant I accept in this world is the still voice within.", R.drawable.quote_3),
            Quote("To believe in something, and not to live it, is dishonest.",R.drawable.quote_4),
            Quote("There is more to life than increasing its speed.", R.drawable.quote_5),
            Quote("Action expresses priorities.", R.drawable.quote_1),
            Quote("I will not let anyone walk through my mind with their dirty feet.", R.drawable.quote_2),
            Quote("Nonviolence is a weapon of the strong.",R.drawable.quote_3),
            Quote("The future depends on what you do today.", R.drawable.quote_4),
            Quote("Nobody can hurt me without my permission.", R.drawable.quote_5)
        )
        // Returns the person with the mahatma_gandhi portrait resource, a new instance on each
        // direct call.
        return FamousPerson(R.drawable.mahatma_gandhi, "Mahatma Gandhi", quotes)
    }

    /**
     * Builds Mark Twain's entry, which getAuthors adds at index 21, after Mandela.
     */
    fun markTwain(): FamousPerson {
        // Texts with straight apostrophes and texts with curly ones sit side by side in this list.
        // Each is stored character for character, so matching them by text has to use the same
        // character.
        val quotes = listOf(
            Quote("The secret of getting ahead is getting started.", R.drawable.quote_1),
            Quote("If you want to change the world, pick up your pen and write.", R.drawable.quote_2),
            Quote("Every person is a book, each year a chapter.", R.drawable.quote_3),
            Quote("I have never let my schooling interfere with my education.", R.drawable.quote_4),
            Quote("Age is an issue of mind over matter. If you don’t mind, it doesn’t matter.", R.drawable.quote_5),
            Quote("The best way to cheer yourself up is to try to cheer somebody else up.", R.drawable.quote_1),
            Quote("Kindness is the language which the deaf can hear and the blind can see.", R.drawable.quote_2),
            Quote("Don't wait. The time will never be just right.", R.drawable.quote_3),
            Quote("We are all in the gutter, but some of us are looking at the stars.", R.drawable.quote_4),
            Quote("I didn't come here to argue with you. I came here to pick up my book.", R.drawable.quote_5),
            Quote("To succeed in life, you need two things: ignorance and confidence.", R.drawable.quote_1),
            Quote("Never put off till tomorrow what you can do the day after tomorrow.", R.drawable.quote_2),
            Quote("The more I learn about people, the more I like my dog.",R.drawable.quote_3),
            Quote("There is no such thing as a completely new idea.", R.drawable.quote_4),
            Quote("I was born modest, but it didn't last.", R.drawable.quote_5)
        )
        // References the mark_tyain drawable as the portrait. The field must match a resource file
        // name, so changing it here also means renaming that file. The display string is
        // independent of it.
        return FamousPerson(R.drawable.mark_tyain, "Mark Twain", quotes)
    }

    /**
     * Builds Martin Luther King Jr's entry, placed eighth (index 7).
     */
    fun martinLutherKingJr(): FamousPerson {
        // Entries are kept in a plain list, so each item is told apart by its position and
        // background, not by its text. Index 4 gets quote_5 because 4 mod 5 is 4.
        val quotes = listOf(
            Quote("The time is always right to do what is right.", R.drawable.quote_1),
            Quote("Injustice anywhere is a threat to justice everywhere.", R.drawable.quote_2),
            Quote("Faith is taking the first step even when you don’t see the whole staircase.", R.drawable.quote_3),
            Quote("Darkness cannot drive out darkness; only light can do that.", R.drawable.quote_4),
            Quote("Love is the only force capable of transforming an enemy into a friend.", R.drawable.quote_5),
            Quote("Our lives begin to end the day we become silent about things that matter.", R.drawable.quote_1),
            Quote("You don’t have to see the whole staircase, just take the first step.", R.drawable.quote_2),
            Quote("I have decided to stick with love. Hate is too great a burden to bear.", R.drawable.quote_3),
            Quote("The arc of the moral universe is long, but it bends toward justice.", R.drawable.quote_4),
            Quote("We must accept finite disappointment, but never lose infinite hope.", R.drawable.quote_5),
            Quote("A man who won’t die for something is not fit to live.", R.drawable.quote_1),
            Quote("We must build dikes of courage to hold back the flood of fear.", R.drawable.quote_2),
            Quote("Let justice roll down like waters and righteousness like a mighty stream.",R.drawable.quote_3),
            Quote("We must learn to live together as brothers or perish together as fools.",R.drawable.quote_4),
            Quote("The time is always right to do what is right.", R.drawable.quote_5)
        )
        // Uses the martin_luther_king_jr portrait drawable. The display name is passed exactly as
        // the literal reads, with no punctuation after Jr.
        return FamousPerson(R.drawable.martin_luther_king_jr, "Martin Luther King Jr", quotes)
    }

    /**
     * Builds Maya Angelou's entry, added ninth (index 8).
     */
    fun mayaAngelou(): FamousPerson {
        // Index 8 gets quote_4, since 8 mod 5 is 3. The entries keep their own capitalisation and
        // punctuation, and no formatting is applied to them here.
        val quotes = listOf(
            Quote("If you don’t like something, change it. If you can’t change it, change your attitude.", R.drawable.quote_1),
            Quote("The desire to reach for the stars is ambitious. The desire to reach hearts is wise.", R.drawable.quote_2),
            Quote("We may encounter many defeats but we must not be defeated.", R.drawable.quote_3),
            Quote("When someone shows you who they are, believe them the first time.", R.drawable.quote_4),
            Quote("I am a Woman Phenomenally. Phenomenal Woman, that’s me.", R.drawable.quote_5),
            Quote("You can’t use up creativity. The more you use, the more you have.", R.drawable.quote_1),
            Quote("I am grateful to be a woman. I must have done something great in another life.",R.drawable.quote_2),
            Quote("There is no greater agony than bearing an untold story inside you.",R.drawable.quote_3),
            Quote("Try to be a rainbow in someone’s cloud.", R.drawable.quote_4),
            Quote("Nothing will work unless you do.", R.drawable.quote_5),
            Quote("The more you know of your history, the more liberated you are.", R.drawable.quote_1),
            Quote("I’ve learned that I still have a lot to learn.", R.drawable.quote_2),
            Quote("The truth is, no one of us can be free until everybody is free.",R.drawable.quote_3),
            Quote("You alone are enough. You have nothing to prove to anybody.", R.drawable.quote_4),
            Quote("Be a rainbow in someone else’s cloud.", R.drawable.quote_5)
        )
        // Pairs the maya_angelou portrait with the name and the fifteen quotes.
        return FamousPerson(R.drawable.maya_angelou, "Maya Angelou", quotes)
    }

    /**
     * Builds Mother Teresa's entry, added at index 19.
     */
    fun motherTeresa(): FamousPerson {
        // Index 3 and index 13 both get quote_4, because 3 and 13 each leave 3 when divided by 5.
        // The same holds for every builder, so an entry's background follows only from its
        // position.
        val quotes = listOf(
            Quote("Not all of us can do great things. But we can do small things with great love.", R.drawable.quote_1),
            Quote("If you can't feed a hundred people, then feed just one.", R.drawable.quote_2),
            Quote("Peace begins with a smile.", R.drawable.quote_3),
            Quote("The fruit of love is service, which is compassion in action.", R.drawable.quote_4),
            Quote("We shall never know all the good that a simple smile can do.", R.drawable.quote_5),
            Quote("Do not wait for leaders; do it alone, person to person.", R.drawable.quote_1),
            Quote("Each one of them is Jesus in disguise.", R.drawable.quote_2),
            Quote("Love is a fruit in season at all times, and within reach of every hand.", R.drawable.quote_3),
            Quote("We can do no great things; only small things with great love.", R.drawable.quote_4),
            Quote("You should never be afraid to be a light in the darkness.", R.drawable.quote_5),
            Quote("Do not let the world change your smile; let your smile change the world.", R.drawable.quote_1),
            Quote("To keep a lamp burning, we have to keep putting oil in it.", R.drawable.quote_2),
            Quote("We can do no great things, only small things with great love.", R.drawable.quote_3),
            Quote("Joy is a net of love by which you can catch souls.", R.drawable.quote_4),
            Quote("We may be broken but we are not defeated.", R.drawable.quote_5)
        )
        // Returns the person built on the mother_teresa portrait drawable.
        return FamousPerson(R.drawable.mother_teresa, "Mother Teresa", quotes)
    }

    /**
     * Builds Muhammad Ali Jinnah's entry, which getAuthors adds seventh, at index 6.
     */
    fun muhammadAliJinnah(): FamousPerson {
        // Index 11 gets quote_2, because 11 mod 5 is 1. Nothing here limits text length, and each
        // string is passed through unchanged.
        val quotes = listOf(
            Quote("The only way to bring about a revolution is by the power of the people.", R.drawable.quote_1),
            Quote("We must beware of needless innovations, especially when guided by logic.", R.drawable.quote_2),
            Quote("Our demands most moderate are, we ask for no more than what is due to us.", R.drawable.quote_3),
            Quote("The progress of the nation depends upon the strength of its institutions.", R.drawable.quote_4),
            Quote("We must work for the progress of the country and the well-being of its people.", R.drawable.quote_5),
            Quote("It is not the number of people, but the quality of people that matters.", R.drawable.quote_1),
            Quote("Our sovereignty can only be preserved by unity, faith, and discipline.", R.drawable.quote_2),
            Quote("We must work to eliminate poverty, illiteracy, and disease from our land.", R.drawable.quote_3),
            Quote("It is our duty to ensure that the rights of every individual are protected.", R.drawable.quote_4),
            Quote("Unity is the only way to ensure the stability of the nation.", R.drawable.quote_5),
            Quote("The strength of a nation lies in the unity and solidarity of its people.", R.drawable.quote_1),
            Quote("The state must ensure that justice is done to all its citizens.", R.drawable.quote_2),
            Quote("A nation that forgets its past has no future.",R.drawable.quote_3),
            Quote("The spirit of democracy is a spirit of equality and justice for all.", R.drawable.quote_4),
            Quote("The future belongs to those who work for it, not to those who merely dream of it.", R.drawable.quote_5)
        )
        // Uses the muhammad_ali_jinnah portrait drawable with the hard-coded display name.
        return FamousPerson(R.drawable.muhammad_ali_jinnah, "Muhammad Ali Jinnah", quotes)
    }

    /**
     * Builds Nelson Mandela's entry, added at index 20.
     */
    fun nelsonMandela(): FamousPerson {
        // The fourteenth text contains a literal em dash and gets quote_4, since index 13 mod 5 is
        // 3.
        val quotes = listOf(
            Quote("It always seems impossible until it's done.", R.drawable.quote_1),
            Quote("I never lose. I either win or learn.", R.drawable.quote_2),
            Quote("A winner is a dreamer who never gives up.", R.drawable.quote_3),
            Quote("A good head and a good heart are always a formidable combination.",R.drawable.quote_4),
            Quote("It is said that no one truly knows a nation until one has been inside its jails.", R.drawable.quote_5),
            Quote("We are not yet free; we have merely achieved the freedom to be free.", R.drawable.quote_1),
            Quote("Courage is not the absence of fear, but the triumph over it.", R.drawable.quote_2),
            Quote("We must strive to be better and to do better each and every day.", R.drawable.quote_3),
            Quote("The only way to make peace is to be the peacemaker.", R.drawable.quote_4),
            Quote("I have discovered that no man is born to be a slave.", R.drawable.quote_5),
            Quote("Let there be justice for all.", R.drawable.quote_1),
            Quote("I have always believed that exercise is the key to a long and healthy life.", R.drawable.quote_2),
            Quote("When the water starts boiling it is foolish to turn off the heat.", R.drawable.quote_3),
            Quote("Lead from the back — and let others believe they are in front.", R.drawable.quote_4),
            Quote("The greatest glory in living lies not in never falling, but in rising every time we fall.", R.drawable.quote_5)
        )
        // Returns the person built on the nelson_mandela portrait drawable.
        return FamousPerson(R.drawable.nelson_mandela, "Nelson Mandela", quotes)
    }

    /**
     * Builds Oprah Winfrey's entry, added tenth (index 9).
     */
    fun oprahWinfrey(): FamousPerson {
        // The fifth text mixes curly single quotes with an exclamation mark and a final period,
        // all stored as typed. It sits at index 4 and so gets quote_5.
        val quotes = listOf(
            Quote("Your journey begins with a choice to get up, step out, and live fully.", R.drawable.quote_1),
            Quote("You become what you believe.", R.drawable.quote_2),
            Quote("Turn your wounds into wisdom.", R.drawable.quote_3),
            Quote("Do what you love, love what you do.", R.drawable.quote_4),
            Quote("Nothing is impossible. The word itself says ‘I’m possible!’.", R.drawable.quote_5),
            Quote("The only way to get through the pain is to face it.", R.drawable.quote_1),
            Quote("You get in life what you have the courage to ask for.", R.drawable.quote_2),
            Quote("The only limits you have are the limits you believe.",R.drawable.quote_3),
            Quote("If you want to be blessed, be a blessing.",R.drawable.quote_4),
            Quote("Gratitude is the key to unlocking all doors.", R.drawable.quote_5),
            Quote("You are responsible for your own happiness.", R.drawable.quote_1),
            Quote("Success is not about what you have, but about who you have become.", R.drawable.quote_2),
            Quote("In the morning, I’m always grateful to be alive.", R.drawable.quote_3),
            Quote("Be thankful for what you have; you’ll end up having more.", R.drawable.quote_4),
            Quote("When you forgive, you heal. When you let go, you grow.", R.drawable.quote_5)
        )
        // Pairs the oprah_winfrey portrait with the name and quotes.
        return FamousPerson(R.drawable.oprah_winfrey, "Oprah Winfrey", quotes)
    }

    /**
     * Builds Pablo Picasso's entry, added at index 23, next to last in the cached list.
     */
    fun pabloPicasso(): FamousPerson {
        // The fourth text wraps a word in straight single quotes, which Kotlin treats as ordinary
        // characters inside a double-quoted string. Its index of 3 gives it quote_4.
        val quotes = listOf(
            Quote("Every act of creation is first an act of destruction.", R.drawable.quote_1),
            Quote("Art is the most beautiful of lies.", R.drawable.quote_2),
            Quote("Inspiration exists, but it has to find you working.", R.drawable.quote_3),
            Quote("The chief enemy of creativity is 'good' sense.", R.drawable.quote_4),
            Quote("Colors, like features, follow the changes of the emotions.", R.drawable.quote_5),
            Quote("I do not seek. I find.", R.drawable.quote_1),
            Quote("The more I paint, the more I realize that the world is full of beauty.", R.drawable.quote_2),
            Quote("Art is a lie that makes us realize truth.", R.drawable.quote_3),
            Quote("To draw, you must close your eyes and sing.", R.drawable.quote_4),
            Quote("The more I paint, the more I feel that the world is full of beauty.", R.drawable.quote_5),
            Quote("Art washes away from the soul the dust of everyday life.", R.drawable.quote_1),
            Quote("Art is a reflection of the way we see the world, and it is never static.", R.drawable.quote_2),
            Quote("Art is not freedom from discipline, but disciplined freedom.", R.drawable.quote_3),
            Quote("Art is the most beautiful of lies. It’s what we make of it that matters.", R.drawable.quote_4),
            Quote("In art, one must take a step beyond the obvious.", R.drawable.quote_5)
        )
        // Returns the person built on the pablo_picasso portrait drawable.
        return FamousPerson(R.drawable.pablo_picasso, "Pablo Picasso", quotes)
    }

    /**
     * Builds Paul Walker's entry, added eleventh (index 10).
     */
    fun paulWalker(): FamousPerson {
        // Index 10 wraps to quote_1, and index 14 ends on quote_5, the same alignment the other
        // builders use.
        val quotes = listOf(
            Quote("The only thing I really want to do is to make a difference.", R.drawable.quote_1),
            Quote("You can’t be afraid of the things that scare you.", R.drawable.quote_2),
            Quote("It’s all about the ride. Enjoy the journey.", R.drawable.quote_3),
            Quote("I just want to be the best I can be.", R.drawable.quote_4),
            Quote("Everything is achievable if you set your mind to it.", R.drawable.quote_5),
            Quote("You don’t have to be a superhero to be a hero.", R.drawable.quote_1),
            Quote("Life is short, so don’t waste it being unhappy.", R.drawable.quote_2),
            Quote("Be kind, for everyone you meet is fighting a hard battle.", R.drawable.quote_3),
            Quote("The best things in life are free.", R.drawable.quote_4),
            Quote("Be yourself, everyone else is already taken.", R.drawable.quote_5),
            Quote("Never give up, great things take time.", R.drawable.quote_1),
            Quote("Stay positive and keep moving forward.", R.drawable.quote_2),
            Quote("Every day is a new opportunity to start fresh.", R.drawable.quote_3),
            Quote("Live in the moment and enjoy life.", R.drawable.quote_4),
            Quote("Find your passion and follow it.", R.drawable.quote_5)
        )
        // Uses the paul_walker portrait drawable. The blank line that follows inside the function
        // has no effect.
        return FamousPerson(R.drawable.paul_walker, "Paul Walker", quotes)

    }

    /**
     * Builds Steve Jobs's entry, added twelfth (index 11).
     */
    fun steveJobs(): FamousPerson {
        // Index 12 gets quote_3, because 12 mod 5 is 2. Missing spaces before R.drawable on some
        // lines are formatting only and do not change the values.
        val quotes = listOf(
            Quote("Stay hungry, stay foolish.", R.drawable.quote_1),
            Quote("Innovation distinguishes between a leader and a follower.", R.drawable.quote_2),
            Quote("Don't let the noise of others' opinions drown out your own inner voice.", R.drawable.quote_3),
            Quote("I’m as proud of what we don’t do as I am of what we do.", R.drawable.quote_4),
            Quote("The only way to do great work is to love what you do.",R.drawable.quote_5),
            Quote("If you really look closely, most overnight successes took a long time.",R.drawable.quote_1),
            Quote("Your time is limited, so don’t waste it living someone else’s life.",R.drawable.quote_2),
            Quote("It's more fun to be a pirate than to join the Navy.", R.drawable.quote_3),
            Quote("Have the courage to follow your heart and intuition.", R.drawable.quote_4),
            Quote("The journey is the reward.", R.drawable.quote_5),
            Quote("Simplicity is the ultimate sophistication.", R.drawable.quote_1),
            Quote("Sometimes life hits you in the head with a brick. Don’t lose faith.", R.drawable.quote_2),
            Quote("Think different.",R.drawable.quote_3),
            Quote("If you haven’t found it yet, keep looking.",R.drawable.quote_4),
            Quote("The greatest people are self-taught.", R.drawable.quote_5)
        )
        // Returns the person built on the steve_jobs portrait drawable.
        return FamousPerson(R.drawable.steve_jobs, "Steve Jobs", quotes)
    }

    /**
     * Builds Vincent Van Gogh's entry, added at index 22.
     */
    fun vincentVanGogh(): FamousPerson {
        // The sixth text gets quote_1, because index 5 mod 5 is 0. Its internal commas stay inside
        // the string literal and do not split it into separate arguments.
        val quotes = listOf(
            Quote("I am seeking. I am striving. I am in it with all my heart.", R.drawable.quote_1),
            Quote("I dream my painting and I paint my dream.", R.drawable.quote_2),
            Quote("What would life be if we had no courage to attempt anything?", R.drawable.quote_3),
            Quote("The more I paint, the more I find that there is more and more to be painted.", R.drawable.quote_4),
            Quote("I would rather die of passion than of boredom.", R.drawable.quote_5),
            Quote("For my part, I know nothing with any certainty, but the sight of the stars makes me dream.", R.drawable.quote_1),
            Quote("There is nothing more artistic than loving people.", R.drawable.quote_2),
            Quote("The way to know life is to love many things.",R.drawable.quote_3),
            Quote("I am not an adventurer by choice but by fate.",R.drawable.quote_4),
            Quote("The more I paint, the more I realize that the world is full of beauty.", R.drawable.quote_5),
            Quote("To be a good artist, one must be a good observer.", R.drawable.quote_1),
            Quote("There is no blue without yellow and without orange.", R.drawable.quote_2),
            Quote("The painter tries to put into the picture what he sees and feels in his heart.", R.drawable.quote_3),
            Quote("The pain of life is necessary to appreciate its beauty.",R.drawable.quote_4),
            Quote("The world is beautiful, but it is up to us to see it.",R.drawable.quote_5)
        )
        // Uses the vincent_van_gogh portrait drawable. The display name's capitalisation comes
        // only from this literal.
        return FamousPerson(R.drawable.vincent_van_gogh, "Vincent Van Gogh", quotes)
    }

    /**
     * Builds Walt Disney's entry, the last one getAuthors adds, at index 24.
     */
    fun waltDisney(): FamousPerson {
        // Index 9 gets quote_5, since 9 mod 5 is 4, and index 10 restarts at quote_1. The list has
        // the same fifteen-entry, three-pass shape as the others.
        val quotes = listOf(
            Quote("The way to get started is to quit talking and begin doing.", R.drawable.quote_1),
            Quote("All our dreams can come true if we have the courage to pursue them.", R.drawable.quote_2),
            Quote("If you can dream it, you can do it.",R.drawable.quote_3),
            Quote("It's kind of fun to do the impossible.",R.drawable.quote_4),
            Quote("Everything that you see and everything that you do started with a dream.",R.drawable.quote_5),
            Quote("To laugh at yourself is to love yourself.", R.drawable.quote_1),
            Quote("You have to believe in yourself.", R.drawable.quote_2),
            Quote("A person should set his goals as early as he can and devote all his energy to getting there.", R.drawable.quote_3),
            Quote("We’re all part of something bigger than ourselves.", R.drawable.quote_4),
            Quote("The best way to predict the future is to create it.",R.drawable.quote_5),
            Quote("It’s not about how you start; it’s about how you finish.",R.drawable.quote_1),
            Quote("Success is a journey, not a destination.",R.drawable.quote_2),
            Quote("The only limit to our realization of tomorrow is our doubts of today.",R.drawable.quote_3),
            Quote("Think, believe, dream, and dare.", R.drawable.quote_4),
            Quote("Dreams are the touchstones of our character.",R.drawable.quote_5)
        )
        // Returns the person built on the walt_disney portrait drawable.
        return FamousPerson(R.drawable.walt_disney, "Walt Disney", quotes)
    }

    /**
     * Builds Walt Whitman's entry, which getAuthors adds thirteenth, at index 12.
     */
    fun waltWhitman(): FamousPerson {
        // Index 7 gets quote_3, because 7 mod 5 is 2. The texts are plain literals with no
        // template expressions.
        val quotes = listOf(
            Quote("I am large, I contain multitudes.",R.drawable.quote_1),
            Quote("The powerful play goes on, and you may contribute a verse.", R.drawable.quote_2),
            Quote("Be curious, not judgmental.", R.drawable.quote_3),
            Quote("The soul that is within me no man can degrade.",R.drawable.quote_4),
            Quote("I sing the body electric.", R.drawable.quote_5),
            Quote("Every moment of light and dark is a miracle.", R.drawable.quote_1),
            Quote("I have learned that to be with those I like is enough.", R.drawable.quote_2),
            Quote("The future is no more uncertain than the present.", R.drawable.quote_3),
            Quote("We were together. I forget the rest.",R.drawable.quote_4),
            Quote("Life is as we seek it.", R.drawable.quote_5),
            Quote("I am the poet of the body, and I am the poet of the soul.", R.drawable.quote_1),
            Quote("I am not what I am, but what I am is what I am.", R.drawable.quote_2),
            Quote("There is no more important place than here and now.", R.drawable.quote_3),
            Quote("I am the teacher of the knowledge of the soul.", R.drawable.quote_4),
            Quote("The great and small are equally necessary.", R.drawable.quote_5)
        )
        // Pairs the walt_whitman portrait with the name and the fifteen quotes.
        return FamousPerson(R.drawable.walt_whitman, "Walt Whitman", quotes)
    }

    /**
     * Builds William Shakespeare's entry, added fourteenth (index 13), just before Einstein.
     */
    fun williamShakespeare(): FamousPerson {
        // Several texts hold curly apostrophes and archaic spellings exactly as typed. Index 5
        // restarts the cycle at quote_1, because 5 mod 5 is 0.
        val quotes = listOf(
            Quote("To be, or not to be: that is the question.", R.drawable.quote_1),
            Quote("All the world’s a stage, and all the men and women merely players.", R.drawable.quote_2),
            Quote("Brevity is the soul of wit.", R.drawable.quote_3),
            Quote("The course of true love never did run smooth.", R.drawable.quote_4),
            Quote("Romeo, Romeo! wherefore art thou Romeo?", R.drawable.quote_5),
            Quote("All that glitters is not gold.",R.drawable.quote_1),
            Quote("This above all: to thine own self be true.", R.drawable.quote_2),
            Quote("Parting is such sweet sorrow.", R.drawable.quote_3),
            Quote("A rose by any other name would smell as sweet.", R.drawable.quote_4),
            Quote("The lady doth protest too much, methinks.", R.drawable.quote_5),
            Quote("We are such stuff as dreams are made on.", R.drawable.quote_1),
            Quote("Good night, good night! Parting is such sweet sorrow.", R.drawable.quote_2),
            Quote("To sleep: perchance to dream: ay, there’s the rub.", R.drawable.quote_3),
            Quote("I am one who loved not wisely but too well.", R.drawable.quote_4),
            Quote("My love is thine to teach.", R.drawable.quote_5)
        )
        // Returns the person built on the william_shakespeare portrait drawable.
        return FamousPerson(R.drawable.william_shakespeare, "William Shakespeare", quotes)
    }

    /**
     * Builds Abraham Lincoln's entry. It is declared last but added first by getAuthors, so it
     * sits at index 0 of the cached list.
     */
    fun abrahamLincoln(): FamousPerson {
        // Index 14 ends on quote_5 and index 0 starts on quote_1, so the fifteen texts use each
        // background three times, like every other builder here.
        val quotes = listOf(
            Quote("No man has a good enough memory to be a successful liar.", R.drawable.quote_1),
            Quote("To ease another's heartache is to forget one's own.", R.drawable.quote_2),
            Quote("Whatever you are, be a good one.",R.drawable.quote_3),
            Quote("I am a slow walker, but I never walk back.", R.drawable.quote_4),
            Quote("A house divided against itself cannot stand.", R.drawable.quote_5),
            Quote("I don't like that man. I must get to know him better.", R.drawable.quote_1),
            Quote("Tact is the ability to describe others as they see themselves.", R.drawable.quote_2),
            Quote("I will prepare, and someday my chance will come.", R.drawable.quote_3),
            Quote("Do I not destroy my enemies when I make them my friends?",R.drawable.quote_4),
            Quote("Every man's happiness is his own responsibility.", R.drawable.quote_5),
            Quote("Those who look for the bad in people will surely find it.", R.drawable.quote_1),
            Quote("The best way to predict your future is to create it.",R.drawable.quote_2),
            Quote("Ballot is stronger than the bullet.",R.drawable.quote_3),
            Quote("Leave nothing for tomorrow which can be done today.", R.drawable.quote_4),
            Quote("The better part of one's life consists of his friendships.", R.drawable.quote_5)
        )

        // Returns the person built on the abraham_lincoln portrait drawable. During getAuthors'
        // first run, this is the first object stored in the cache.
        return FamousPerson(R.drawable.abraham_lincoln, "Abraham Lincoln", quotes)
    }
}
