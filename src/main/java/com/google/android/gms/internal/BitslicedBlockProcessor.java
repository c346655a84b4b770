package com.google.android.gms.internal;

/**
 * Applies one fixed boolean circuit to the fields of a CipherState in place. Every step is a
 * bitwise AND, OR or XOR with no carries, so bit k of each result depends only on bit k of its
 * operands. Each bit position of the fields is therefore evaluated as an independent lane.
 */
final class BitslicedBlockProcessor implements BlockProcessor {
    /**
     * Assigned only in the constructor within this class; every step of process reads and writes
     * through this one object.
     */
    private CipherState state;

    /**
     * Keeps the reference, not a copy. Changes made by process are visible to every other holder
     * of the same CipherState, and changes those holders make are seen by the next call.
     */
    BitslicedBlockProcessor(CipherState cipherState) {
        this.state = cipherState;
    }

    // Evaluates one stage of the bitsliced boolean circuit on the shared state; the buffers are not used here.
    @Override
    public final void process(byte[] input, byte[] output) {
        // The body has no branches, loops or indexing, so the same operations run in the same
        // order whatever values the state holds. Because every written field keeps its new value,
        // a second call starts from the results of the first, and the outcome depends on how many
        // times this has run on the same state. Fields are read and written without
        // synchronization, and many hold intermediate values from one line to the next. Two calls
        // sharing one CipherState must therefore never overlap. If the constructor received null,
        // this first read throws NullPointerException before any field changes. input and output
        // are never dereferenced, so null or arrays of any length are accepted.
        this.state.ce = this.state.bq ^ this.state.ce;
        this.state.ce = this.state.ce ^ this.state.z;
        // ce, bq, bU and many other fields act as scratch registers. They are reassigned
        // repeatedly, and each read takes whatever was written most recently above it. Moving a
        // line past a later write to one of its operands changes the result even though the
        // expression itself is untouched.
        this.state.bS = this.state.ce ^ this.state.bS;
        this.state.br = this.state.z & this.state.br;
        this.state.br = this.state.bU ^ this.state.br;
        // Overwrites bU, so the step above must read bU first; from here bU holds b ^ ad.
        this.state.bU = this.state.b ^ this.state.ad;
        this.state.ce = this.state.bU ^ this.state.N;
        this.state.bq = this.state.N | this.state.bU;
        // With bq = N | bU, the value bU ^ bq equals N & ~bU. For N=1,bU=0 it gives 1; for
        // N=1,bU=1 it gives 0; for N=0 it gives 0 either way.
        this.state.bq = this.state.bU ^ this.state.bq;
        this.state.av = this.state.bq ^ this.state.av;
        // Recomputes N | bU because that value was replaced two steps above before av could
        // consume it.
        this.state.bq = this.state.N | this.state.bU;
        // x ^ -1 is the bitwise complement ~x at any integer width, because -1 has every bit set;
        // for an int, 5 ^ -1 = -6. So a & (b ^ -1) keeps the bits of a where b is 0. The same
        // idiom is used throughout.
        this.state.bq = this.state.bq & (this.state.al ^ -1);
        this.state.bq = this.state.bZ ^ this.state.bq;
        this.state.bP = this.state.bq ^ this.state.bP;
        this.state.bq = this.state.b & (this.state.N ^ -1);
        this.state.bq = this.state.ad ^ this.state.bq;
        this.state.bq = this.state.al | this.state.bq;
        this.state.bq = this.state.bI ^ this.state.bq;
        this.state.bq = this.state.V | this.state.bq;
        this.state.bq = this.state.av ^ this.state.bq;
        this.state.av = this.state.b ^ this.state.r;
        this.state.av = this.state.av & this.state.z;
        this.state.av = this.state.bR ^ this.state.av;
        this.state.av = this.state.al & (this.state.av ^ -1);
        this.state.av = this.state.br ^ this.state.av;
        this.state.aV = this.state.av ^ this.state.aV;
        // A is rewritten here and only read afterwards, so all later uses of A see the updated
        // value.
        this.state.A = this.state.aV ^ this.state.A;
        this.state.aV = this.state.A & (this.state.Q ^ -1);
        this.state.av = this.state.Q | this.state.A;
        this.state.bR = this.state.ad & this.state.b;
        this.state.bI = this.state.bR & this.state.al;
        this.state.bI = this.state.bL ^ this.state.bI;
        this.state.bI = this.state.bI & (this.state.V ^ -1);
        this.state.bF = this.state.bR ^ this.state.bF;
        this.state.as = this.state.bF ^ this.state.as;
        this.state.as = this.state.V | this.state.as;
        this.state.bF = this.state.bR & (this.state.N ^ -1);
        this.state.bF = this.state.bU ^ this.state.bF;
        this.state.bF = this.state.al | this.state.bF;
        this.state.bF = this.state.ce ^ this.state.bF;
        this.state.aH = this.state.bF ^ this.state.aH;
        this.state.aH = this.state.aH | this.state.F;
        this.state.aH = this.state.au ^ this.state.aH;
        this.state.ag = this.state.aH ^ this.state.ag;
        this.state.aH = this.state.Q & (this.state.ag ^ -1);
        this.state.au = this.state.A & (this.state.ag ^ -1);
        this.state.bF = this.state.N | this.state.bR;
        this.state.bF = this.state.aN ^ this.state.bF;
        this.state.aN = this.state.bR & (this.state.N ^ -1);
        this.state.aN = this.state.bR ^ this.state.aN;
        this.state.bU = this.state.aN & (this.state.al ^ -1);
        this.state.bU = this.state.aL ^ this.state.bU;
        this.state.bI = this.state.bU ^ this.state.bI;
        this.state.bI = this.state.bI | this.state.F;
        this.state.bI = this.state.bq ^ this.state.bI;
        // ai is replaced here. The long run below that combines it with g, M and o reads this new
        // ai, as do the later masks on aY, bo and bW.
        this.state.ai = this.state.bI ^ this.state.ai;
        this.state.bI = this.state.g & this.state.ai;
        this.state.bq = this.state.g & (this.state.ai ^ -1);
        this.state.bq = this.state.bq & this.state.o;
        this.state.bq = this.state.ai ^ this.state.bq;
        this.state.bh = this.state.ai ^ this.state.bh;
        this.state.bU = this.state.ai & (this.state.M ^ -1);
        // aL and bU both end as g & bU. aL is taken first because bU is overwritten on the next
        // line.
        this.state.aL = this.state.g & this.state.bU;
        this.state.bU = this.state.g & this.state.bU;
        this.state.bU = this.state.ai ^ this.state.bU;
        this.state.cf = this.state.bU ^ this.state.cf;
        this.state.bU = this.state.bU & (this.state.o ^ -1);
        this.state.bU = this.state.ai ^ this.state.bU;
        this.state.bL = this.state.M & (this.state.ai ^ -1);
        this.state.bZ = this.state.g & this.state.bL;
        this.state.bZ = this.state.bL ^ this.state.bZ;
        this.state.bZ = this.state.bZ & (this.state.o ^ -1);
        this.state.bL = this.state.g & this.state.bL;
        this.state.bL = this.state.o & (this.state.bL ^ -1);
        this.state.bL = this.state.bh ^ this.state.bL;
        this.state.bh = this.state.M | this.state.ai;
        this.state.bc = this.state.g & (this.state.bh ^ -1);
        this.state.bI = this.state.bh ^ this.state.bI;
        this.state.bI = this.state.o & (this.state.bI ^ -1);
        this.state.bC = this.state.bh & (this.state.ai ^ -1);
        this.state.bC = this.state.g & (this.state.bC ^ -1);
        this.state.bC = this.state.bh ^ this.state.bC;
        this.state.bh = this.state.M & this.state.ai;
        this.state.aT = this.state.bh ^ this.state.g;
        this.state.aT = this.state.o | this.state.aT;
        this.state.be = this.state.ai & (this.state.bh ^ -1);
        this.state.bg = this.state.g & (this.state.be ^ -1);
        this.state.ao = this.state.bg & this.state.o;
        this.state.bg = this.state.o | this.state.bg;
        this.state.bg = this.state.cd ^ this.state.bg;
        this.state.be = this.state.g & (this.state.be ^ -1);
        this.state.be = this.state.bh ^ this.state.be;
        this.state.aT = this.state.be ^ this.state.aT;
        this.state.aO = this.state.bh ^ this.state.aO;
        this.state.aO = this.state.o & this.state.aO;
        this.state.aO = this.state.cd ^ this.state.aO;
        this.state.cd = this.state.M ^ this.state.ai;
        this.state.bG = this.state.g & (this.state.cd ^ -1);
        this.state.bG = this.state.bh ^ this.state.bG;
        this.state.bI = this.state.bG ^ this.state.bI;
        this.state.cd = this.state.cd ^ this.state.g;
        this.state.ao = this.state.cd ^ this.state.ao;
        this.state.cb = this.state.aN ^ this.state.cb;
        this.state.cb = this.state.V | this.state.cb;
        this.state.cb = this.state.bf ^ this.state.cb;
        this.state.cb = this.state.cb & (this.state.F ^ -1);
        this.state.cb = this.state.bP ^ this.state.cb;
        this.state.k = this.state.cb ^ this.state.k;
        // bR still holds ad & b at this point, so ad & ~bR equals ad & ~b.
        this.state.bR = this.state.ad & (this.state.bR ^ -1);
        this.state.bR = this.state.N | this.state.bR;
        this.state.bR = this.state.bY ^ this.state.bR;
        this.state.bY = this.state.al & (this.state.bR ^ -1);
        this.state.bY = this.state.ce ^ this.state.bY;
        this.state.am = this.state.bY ^ this.state.am;
        this.state.bR = this.state.bR & (this.state.al ^ -1);
        this.state.bR = this.state.bF ^ this.state.bR;
        this.state.as = this.state.bR ^ this.state.as;
        this.state.as = this.state.as & (this.state.F ^ -1);
        this.state.as = this.state.am ^ this.state.as;
        this.state.i = this.state.as ^ this.state.i;
        // G and y are only read in this method, never assigned, so every use sees the value they
        // had on entry. The same holds for Q, K, C, S, M, a, ac, aI and bb.
        this.state.as = this.state.i & (this.state.G ^ -1);
        // am, bY and cb each receive the same i & G, just as as and bP each get i & ~G. They are
        // kept as separate copies because each is later updated on its own path: bY gains aB, cb
        // gains aq, and am feeds an.
        this.state.am = this.state.i & this.state.G;
        this.state.bR = this.state.am & (this.state.y ^ -1);
        this.state.bF = this.state.am & (this.state.y ^ -1);
        this.state.bY = this.state.i & this.state.G;
        this.state.ce = this.state.i & (this.state.G ^ -1);
        // G ^ (i & ~G) equals i | G. For i=1,G=0 the result is 1; for i=0,G=1 it is 1; for both 1
        // it is 0 ^ 1 = 1; for both 0 it is 0.
        this.state.ce = this.state.G ^ this.state.ce;
        this.state.cb = this.state.i & this.state.G;
        this.state.bP = this.state.i & (this.state.G ^ -1);
        this.state.bf = this.state.j & (this.state.b ^ -1);
        this.state.bw = this.state.bf ^ this.state.bw;
        this.state.bw = this.state.bw & (this.state.al ^ -1);
        this.state.bw = this.state.br ^ this.state.bw;
        this.state.bV = this.state.bw ^ this.state.bV;
        // E is replaced here; every combination of E with a and ac below uses the new value.
        this.state.E = this.state.bV ^ this.state.E;
        this.state.aL = this.state.E | this.state.aL;
        this.state.aL = this.state.bq ^ this.state.aL;
        this.state.bC = this.state.E | this.state.bC;
        this.state.bC = this.state.be ^ this.state.bC;
        this.state.bZ = this.state.E | this.state.bZ;
        this.state.bZ = this.state.aT ^ this.state.bZ;
        this.state.bN = this.state.E ^ this.state.bN;
        this.state.aT = this.state.a | this.state.E;
        // aT is a | E here, so this gives a & ~E. For a=1,E=0 the bit stays 1, for E=1 it is
        // cleared, and for a=0 it is 0. aD below computes the same value independently.
        this.state.be = this.state.aT & (this.state.E ^ -1);
        this.state.bq = this.state.ac & (this.state.be ^ -1);
        this.state.bq = this.state.a ^ this.state.bq;
        this.state.bV = this.state.ac & (this.state.aT ^ -1);
        this.state.bV = this.state.aT ^ this.state.bV;
        this.state.bw = this.state.ac & (this.state.aT ^ -1);
        this.state.br = this.state.a & this.state.E;
        this.state.aN = this.state.ac & this.state.br;
        this.state.aN = this.state.a ^ this.state.aN;
        this.state.cd = this.state.ac & this.state.br;
        this.state.bG = this.state.ac & this.state.br;
        this.state.bG = this.state.E ^ this.state.bG;
        this.state.aD = this.state.a & (this.state.E ^ -1);
        this.state.bw = this.state.aD ^ this.state.bw;
        this.state.bp = this.state.ac & this.state.aD;
        this.state.az = this.state.aD ^ this.state.ac;
        this.state.aJ = this.state.ac & this.state.aD;
        this.state.aJ = this.state.E ^ this.state.aJ;
        this.state.aS = this.state.ac & this.state.aD;
        this.state.ch = this.state.ac & this.state.aD;
        this.state.ch = this.state.br ^ this.state.ch;
        // bp, az, aJ, aS and ch all read aD above, before aD is narrowed to ac & aD. This
        // assignment must stay after them.
        this.state.aD = this.state.ac & this.state.aD;
        this.state.bh = this.state.bh & (this.state.E ^ -1);
        this.state.bh = this.state.bc ^ this.state.bh;
        this.state.bc = this.state.ac & this.state.E;
        this.state.bc = this.state.br ^ this.state.bc;
        this.state.ci = this.state.E & (this.state.a ^ -1);
        this.state.bp = this.state.ci ^ this.state.bp;
        this.state.ci = this.state.ac & this.state.ci;
        this.state.bI = this.state.E | this.state.bI;
        this.state.bI = this.state.bL ^ this.state.bI;
        this.state.bL = this.state.ac & this.state.E;
        this.state.bL = this.state.a ^ this.state.bL;
        this.state.cf = this.state.cf & (this.state.E ^ -1);
        this.state.cf = this.state.aO ^ this.state.cf;
        this.state.bg = this.state.bg & (this.state.E ^ -1);
        this.state.bg = this.state.ao ^ this.state.bg;
        this.state.ao = this.state.a ^ this.state.E;
        this.state.aO = this.state.ac & (this.state.ao ^ -1);
        this.state.ci = this.state.ao ^ this.state.ci;
        this.state.aS = this.state.ao ^ this.state.aS;
        this.state.ao = this.state.ac & (this.state.ao ^ -1);
        this.state.ao = this.state.a ^ this.state.ao;
        this.state.bU = this.state.bU & (this.state.E ^ -1);
        this.state.bU = this.state.aF ^ this.state.bU;
        this.state.ap = this.state.bf ^ this.state.ap;
        this.state.bs = this.state.ap ^ this.state.bs;
        this.state.aR = this.state.bs ^ this.state.aR;
        this.state.aR = this.state.H & (this.state.aR ^ -1);
        this.state.aR = this.state.n ^ this.state.aR;
        this.state.O = this.state.aR ^ this.state.O;
        // aR and n both get y & ~O, and bs and ap both get O | y. Each copy is then changed
        // separately; n, for instance, later starts from aK ^ n.
        this.state.aR = this.state.y & (this.state.O ^ -1);
        this.state.n = this.state.y & (this.state.O ^ -1);
        this.state.bs = this.state.O | this.state.y;
        this.state.ap = this.state.O | this.state.y;
        this.state.bf = this.state.r | this.state.b;
        this.state.bf = this.state.b ^ this.state.bf;
        this.state.bf = this.state.bf & this.state.z;
        this.state.bf = this.state.ca ^ this.state.bf;
        this.state.aM = this.state.bf ^ this.state.aM;
        this.state.aM = this.state.H & (this.state.aM ^ -1);
        this.state.aM = this.state.bS ^ this.state.aM;
        this.state.m = this.state.aM ^ this.state.m;
        this.state.ba = this.state.ba & (this.state.c ^ -1);
        this.state.ba = this.state.bJ ^ this.state.ba;
        this.state.aC = this.state.ba ^ this.state.aC;
        this.state.aC = this.state.ae | this.state.aC;
        this.state.aC = this.state.bu ^ this.state.aC;
        // L is assigned here and only read for the rest of the method, so all the L-masked updates
        // below see this new value. Those updates take the form field = other ^ (L & field), or
        // use ~field, and so replace the field's incoming value bit by bit. Where a bit of L is 0,
        // L & bK is 0 there and bK simply becomes aQ at that bit.
        this.state.L = this.state.aC ^ this.state.L;
        this.state.aq = this.state.L & this.state.aq;
        this.state.aq = this.state.s ^ this.state.aq;
        this.state.aq = this.state.aq | this.state.aj;
        this.state.s = this.state.L & this.state.ax;
        this.state.s = this.state.an ^ this.state.s;
        this.state.s = this.state.bA | this.state.s;
        this.state.bK = this.state.L & this.state.bK;
        this.state.bK = this.state.aQ ^ this.state.bK;
        this.state.aA = this.state.L & (this.state.aA ^ -1);
        this.state.aA = this.state.by ^ this.state.aA;
        this.state.aw = this.state.L & this.state.aw;
        this.state.aw = this.state.ay ^ this.state.aw;
        this.state.aw = this.state.aw | this.state.aj;
        this.state.ay = this.state.L & (this.state.bo ^ -1);
        this.state.ay = this.state.aB ^ this.state.ay;
        this.state.s = this.state.ay ^ this.state.s;
        this.state.ax = this.state.L & this.state.ax;
        this.state.ax = this.state.bO ^ this.state.ax;
        this.state.ax = this.state.bA | this.state.ax;
        this.state.bv = this.state.L & this.state.bv;
        this.state.bv = this.state.at ^ this.state.bv;
        this.state.bv = this.state.bv & (this.state.aj ^ -1);
        this.state.aG = this.state.L & (this.state.aG ^ -1);
        this.state.aG = this.state.ar ^ this.state.aG;
        this.state.aq = this.state.aG ^ this.state.aq;
        this.state.q = this.state.aq ^ this.state.q;
        this.state.aq = this.state.G & this.state.q;
        this.state.cb = this.state.aq ^ this.state.cb;
        this.state.cb = this.state.y | this.state.cb;
        this.state.aG = this.state.G & (this.state.aq ^ -1);
        this.state.aG = this.state.i & (this.state.aG ^ -1);
        this.state.aG = this.state.aq ^ this.state.aG;
        this.state.ar = this.state.i & this.state.aq;
        this.state.at = this.state.i & this.state.q;
        this.state.bO = this.state.at & (this.state.y ^ -1);
        this.state.bO = this.state.ce ^ this.state.bO;
        this.state.at = this.state.y | this.state.at;
        this.state.ay = this.state.G & (this.state.q ^ -1);
        this.state.ay = this.state.ay ^ this.state.i;
        this.state.bF = this.state.ay ^ this.state.bF;
        this.state.bF = this.state.bF & (this.state.a ^ -1);
        this.state.aB = this.state.q & (this.state.G ^ -1);
        this.state.by = this.state.i & this.state.aB;
        this.state.by = this.state.aq ^ this.state.by;
        this.state.by = this.state.y | this.state.by;
        this.state.by = this.state.aG ^ this.state.by;
        this.state.bY = this.state.aB ^ this.state.bY;
        this.state.aG = this.state.bY & (this.state.y ^ -1);
        this.state.aG = this.state.as ^ this.state.aG;
        this.state.aG = this.state.aG & (this.state.a ^ -1);
        this.state.aG = this.state.bO ^ this.state.aG;
        this.state.bY = this.state.y & (this.state.bY ^ -1);
        this.state.bY = this.state.as ^ this.state.bY;
        this.state.bY = this.state.a | this.state.bY;
        this.state.bO = this.state.aB & (this.state.a ^ -1);
        this.state.aB = this.state.aB | this.state.y;
        this.state.aq = this.state.q | this.state.G;
        this.state.aQ = this.state.aq ^ this.state.i;
        this.state.cb = this.state.aQ ^ this.state.cb;
        this.state.aQ = this.state.aq & (this.state.G ^ -1);
        this.state.bP = this.state.aQ ^ this.state.bP;
        this.state.an = this.state.bP | this.state.y;
        this.state.an = this.state.am ^ this.state.an;
        this.state.an = this.state.an & (this.state.a ^ -1);
        this.state.bP = this.state.bP | this.state.y;
        this.state.bP = this.state.ay ^ this.state.bP;
        this.state.bY = this.state.bP ^ this.state.bY;
        this.state.bP = this.state.i & (this.state.aq ^ -1);
        this.state.bP = this.state.aq ^ this.state.bP;
        this.state.bP = this.state.y & (this.state.bP ^ -1);
        this.state.bP = this.state.ce ^ this.state.bP;
        this.state.bO = this.state.bP ^ this.state.bO;
        this.state.bP = this.state.q ^ this.state.G;
        this.state.ce = this.state.i & this.state.bP;
        this.state.ce = this.state.aQ ^ this.state.ce;
        this.state.aB = this.state.ce ^ this.state.aB;
        this.state.aB = this.state.aB & (this.state.a ^ -1);
        this.state.aB = this.state.by ^ this.state.aB;
        this.state.at = this.state.bP ^ this.state.at;
        this.state.bF = this.state.at ^ this.state.bF;
        this.state.bR = this.state.bP ^ this.state.bR;
        this.state.bR = this.state.a | this.state.bR;
        this.state.bR = this.state.cb ^ this.state.bR;
        this.state.ar = this.state.bP ^ this.state.ar;
        this.state.ar = this.state.y & this.state.ar;
        this.state.ar = this.state.as ^ this.state.ar;
        this.state.an = this.state.ar ^ this.state.an;
        this.state.bl = this.state.L & this.state.bl;
        this.state.bl = this.state.bB ^ this.state.bl;
        this.state.ax = this.state.bl ^ this.state.ax;
        this.state.bo = this.state.L & (this.state.bo ^ -1);
        this.state.bo = this.state.bD ^ this.state.bo;
        this.state.bo = this.state.bo | this.state.bA;
        this.state.bd = this.state.L & (this.state.bd ^ -1);
        this.state.bd = this.state.bk ^ this.state.bd;
        this.state.bd = this.state.bd & (this.state.aj ^ -1);
        this.state.bd = this.state.aA ^ this.state.bd;
        this.state.w = this.state.bd ^ this.state.w;
        this.state.bh = this.state.w & (this.state.bh ^ -1);
        this.state.bh = this.state.bg ^ this.state.bh;
        this.state.D = this.state.bh ^ this.state.D;
        this.state.aL = this.state.aL & this.state.w;
        this.state.aL = this.state.bU ^ this.state.aL;
        // Earlier reads of H used the incoming value, while the H & P copies and aY below use this
        // one.
        this.state.H = this.state.aL ^ this.state.H;
        this.state.bC = this.state.w & (this.state.bC ^ -1);
        this.state.bC = this.state.bI ^ this.state.bC;
        this.state.Z = this.state.bC ^ this.state.Z;
        this.state.cf = this.state.w & (this.state.cf ^ -1);
        this.state.cf = this.state.bZ ^ this.state.cf;
        // Earlier uses of ad, which built bU, bq and bR, saw the incoming value. The F and ad
        // combinations below use this one.
        this.state.ad = this.state.cf ^ this.state.ad;
        this.state.bn = this.state.L & (this.state.bn ^ -1);
        this.state.bn = this.state.bM ^ this.state.bn;
        this.state.bo = this.state.bn ^ this.state.bo;
        this.state.bn = this.state.ah & this.state.bo;
        this.state.bn = this.state.ax ^ this.state.bn;
        // ak is replaced here. All the ak-masked updates below read this new value.
        this.state.ak = this.state.bn ^ this.state.ak;
        this.state.bn = this.state.ch & (this.state.ak ^ -1);
        this.state.bn = this.state.ao ^ this.state.bn;
        this.state.bn = this.state.M & (this.state.bn ^ -1);
        this.state.ao = this.state.bq & (this.state.ak ^ -1);
        this.state.ao = this.state.bG ^ this.state.ao;
        this.state.aT = this.state.aT & (this.state.ak ^ -1);
        this.state.aT = this.state.aN ^ this.state.aT;
        this.state.aT = this.state.M & (this.state.aT ^ -1);
        this.state.aJ = this.state.aJ & (this.state.ak ^ -1);
        this.state.aJ = this.state.bq ^ this.state.aJ;
        this.state.aN = this.state.ak & (this.state.bp ^ -1);
        this.state.aN = this.state.br ^ this.state.aN;
        this.state.bV = this.state.bV & (this.state.ak ^ -1);
        this.state.bV = this.state.E ^ this.state.bV;
        this.state.aT = this.state.bV ^ this.state.aT;
        this.state.aT = this.state.U | this.state.aT;
        this.state.bV = this.state.bq & (this.state.ak ^ -1);
        this.state.bV = this.state.ch ^ this.state.bV;
        this.state.bV = this.state.M & this.state.bV;
        this.state.bL = this.state.ak | this.state.bL;
        this.state.bL = this.state.az ^ this.state.bL;
        this.state.bV = this.state.bL ^ this.state.bV;
        this.state.aT = this.state.bV ^ this.state.aT;
        this.state.l = this.state.aT ^ this.state.l;
        this.state.an = this.state.an & (this.state.ak ^ -1);
        this.state.an = this.state.bY ^ this.state.an;
        // F's incoming value was used above to mask aH, bI, cb and as. From here on F is this new
        // value.
        this.state.F = this.state.an ^ this.state.F;
        this.state.an = this.state.F | this.state.ad;
        // an is F | ad, so this yields F & ~ad, equal to what az gets a few steps below.
        this.state.aT = this.state.an & (this.state.ad ^ -1);
        this.state.bV = this.state.ad & this.state.F;
        // bV is ad & F, so ad & ~bV equals ad & ~F, the same value bM receives below.
        this.state.bL = this.state.ad & (this.state.bV ^ -1);
        this.state.az = this.state.F & (this.state.ad ^ -1);
        this.state.bG = this.state.F ^ this.state.ad;
        this.state.bM = this.state.ad & (this.state.F ^ -1);
        this.state.aS = this.state.aS & (this.state.ak ^ -1);
        this.state.aS = this.state.be ^ this.state.aS;
        this.state.be = this.state.ak | this.state.ci;
        this.state.be = this.state.bw ^ this.state.be;
        this.state.be = this.state.M & (this.state.be ^ -1);
        this.state.be = this.state.aJ ^ this.state.be;
        this.state.aG = this.state.ak | this.state.aG;
        this.state.aG = this.state.bF ^ this.state.aG;
        this.state.aG = this.state.aG ^ this.state.bA;
        this.state.bF = this.state.ak & (this.state.a ^ -1);
        this.state.bF = this.state.ch ^ this.state.bF;
        this.state.bF = this.state.M & this.state.bF;
        this.state.bF = this.state.aN ^ this.state.bF;
        this.state.bF = this.state.U | this.state.bF;
        this.state.bF = this.state.be ^ this.state.bF;
        // j's incoming value fed bf near the top; this replaces it.
        this.state.j = this.state.bF ^ this.state.j;
        this.state.cd = this.state.cd & (this.state.ak ^ -1);
        this.state.cd = this.state.aD ^ this.state.cd;
        this.state.cd = this.state.M & (this.state.cd ^ -1);
        this.state.cd = this.state.ao ^ this.state.cd;
        this.state.bc = this.state.ak | this.state.bc;
        this.state.bc = this.state.bp ^ this.state.bc;
        this.state.bn = this.state.bc ^ this.state.bn;
        this.state.aB = this.state.ak & (this.state.aB ^ -1);
        this.state.aB = this.state.bY ^ this.state.aB;
        this.state.B = this.state.aB ^ this.state.B;
        this.state.aB = this.state.a & (this.state.ak ^ -1);
        this.state.aB = this.state.bN ^ this.state.aB;
        this.state.aB = this.state.M & (this.state.aB ^ -1);
        this.state.bO = this.state.bO & (this.state.ak ^ -1);
        this.state.bO = this.state.bR ^ this.state.bO;
        this.state.P = this.state.bO ^ this.state.P;
        // bO, bR, bY, bp and ao each receive the same H & P, and bN and bc each start as H & ~P.
        // Every later step reads its copy by its own name, so merging them would require checking
        // each of those reads and writes.
        this.state.bO = this.state.H & this.state.P;
        this.state.bR = this.state.H & this.state.P;
        this.state.bN = this.state.H & (this.state.P ^ -1);
        this.state.bY = this.state.H & this.state.P;
        this.state.bc = this.state.H & (this.state.P ^ -1);
        // P ^ (H & ~P) equals H | P.
        this.state.bc = this.state.P ^ this.state.bc;
        this.state.bp = this.state.H & this.state.P;
        this.state.ao = this.state.H & this.state.P;
        this.state.bq = this.state.ak | this.state.bq;
        this.state.bq = this.state.aO ^ this.state.bq;
        this.state.aB = this.state.bq ^ this.state.aB;
        this.state.aB = this.state.aB & (this.state.U ^ -1);
        this.state.aB = this.state.cd ^ this.state.aB;
        // aj's incoming value was used above as a mask on aq, aw, bv and bd. The N and aj
        // combinations below read this new value.
        this.state.aj = this.state.aB ^ this.state.aj;
        this.state.aB = this.state.aj ^ this.state.F;
        this.state.br = this.state.ak | this.state.br;
        this.state.br = this.state.ci ^ this.state.br;
        this.state.br = this.state.M & (this.state.br ^ -1);
        this.state.br = this.state.aS ^ this.state.br;
        this.state.br = this.state.U | this.state.br;
        this.state.br = this.state.bn ^ this.state.br;
        this.state.br = this.state.br ^ this.state.ah;
        this.state.bo = this.state.bo | this.state.ah;
        this.state.bo = this.state.ax ^ this.state.bo;
        this.state.aa = this.state.bo ^ this.state.aa;
        this.state.bo = this.state.C | this.state.aa;
        this.state.bo = this.state.K & (this.state.bo ^ -1);
        this.state.bo = this.state.aa ^ this.state.bo;
        this.state.ax = this.state.aa & (this.state.C ^ -1);
        // ax is aa & ~C, so aa & ~ax leaves aa & C.
        this.state.bn = this.state.aa & (this.state.ax ^ -1);
        this.state.aS = this.state.S | this.state.bn;
        this.state.ci = this.state.K & this.state.ax;
        // ax ^ (K & ax) equals ax & ~K.
        this.state.ci = this.state.ax ^ this.state.ci;
        this.state.bW = this.state.ax ^ this.state.bW;
        this.state.bW = this.state.bW & (this.state.S ^ -1);
        this.state.bW = this.state.bt ^ this.state.bW;
        this.state.bW = this.state.g & this.state.bW;
        this.state.cd = this.state.K & this.state.ax;
        this.state.bz = this.state.ax ^ this.state.bz;
        this.state.bW = this.state.bz ^ this.state.bW;
        this.state.bW = this.state.bW & (this.state.ai ^ -1);
        this.state.bz = this.state.K & (this.state.aa ^ -1);
        this.state.aY = this.state.aa ^ this.state.aY;
        this.state.aY = this.state.aY & (this.state.S ^ -1);
        this.state.aY = this.state.aa ^ this.state.aY;
        this.state.aY = this.state.g & this.state.aY;
        this.state.aY = this.state.bo ^ this.state.aY;
        this.state.aY = this.state.ai | this.state.aY;
        this.state.bo = this.state.aa & (this.state.S ^ -1);
        this.state.bo = this.state.ci ^ this.state.bo;
        this.state.bo = this.state.g & this.state.bo;
        this.state.bo = this.state.bi ^ this.state.bo;
        this.state.bo = this.state.ai | this.state.bo;
        this.state.bi = this.state.C & (this.state.aa ^ -1);
        this.state.bq = this.state.K & (this.state.bi ^ -1);
        this.state.bq = this.state.aa ^ this.state.bq;
        this.state.bq = this.state.S | this.state.bq;
        this.state.bq = this.state.cd ^ this.state.bq;
        this.state.bq = this.state.g & this.state.bq;
        this.state.cd = this.state.K & (this.state.bi ^ -1);
        this.state.cd = this.state.cd & (this.state.S ^ -1);
        this.state.aO = this.state.bi & (this.state.S ^ -1);
        this.state.bi = this.state.K & this.state.bi;
        this.state.bi = this.state.C ^ this.state.bi;
        this.state.bi = this.state.bi & this.state.S;
        this.state.bi = this.state.g & (this.state.bi ^ -1);
        this.state.aD = this.state.C & this.state.aa;
        this.state.bF = this.state.K & this.state.aD;
        this.state.bF = this.state.aa ^ this.state.bF;
        this.state.bF = this.state.bF & (this.state.S ^ -1);
        this.state.bF = this.state.ci ^ this.state.bF;
        this.state.bF = this.state.g & (this.state.bF ^ -1);
        this.state.aD = this.state.aD ^ this.state.K;
        this.state.aD = this.state.aD & this.state.S;
        this.state.aD = this.state.bt ^ this.state.aD;
        this.state.aD = this.state.g & this.state.aD;
        this.state.bt = this.state.C ^ this.state.aa;
        this.state.ci = this.state.K & (this.state.bt ^ -1);
        this.state.ci = this.state.bn ^ this.state.ci;
        this.state.aS = this.state.ci ^ this.state.aS;
        this.state.aD = this.state.aS ^ this.state.aD;
        this.state.aS = this.state.bt ^ this.state.K;
        this.state.ci = this.state.aS ^ this.state.S;
        this.state.bi = this.state.ci ^ this.state.bi;
        this.state.aY = this.state.bi ^ this.state.aY;
        this.state.d = this.state.aY ^ this.state.d;
        this.state.bc = this.state.bc & (this.state.d ^ -1);
        this.state.aY = this.state.d & this.state.H;
        this.state.bz = this.state.bt ^ this.state.bz;
        this.state.cd = this.state.bz ^ this.state.cd;
        this.state.bF = this.state.cd ^ this.state.bF;
        this.state.bo = this.state.bF ^ this.state.bo;
        this.state.f = this.state.bo ^ this.state.f;
        this.state.bo = this.state.f ^ this.state.Z;
        this.state.bF = this.state.f | this.state.Z;
        // With bF = f | Z, bF & ~Z equals f & ~Z, the same value bz gets next.
        this.state.cd = this.state.bF & (this.state.Z ^ -1);
        this.state.bz = this.state.f & (this.state.Z ^ -1);
        this.state.bi = this.state.Z & this.state.f;
        // bi is Z & f, so Z & ~bi is Z & ~f.
        this.state.ci = this.state.Z & (this.state.bi ^ -1);
        this.state.bn = this.state.K & this.state.bt;
        this.state.bn = this.state.ax ^ this.state.bn;
        this.state.aO = this.state.bn ^ this.state.aO;
        this.state.bn = this.state.g & this.state.aO;
        this.state.bn = this.state.aO ^ this.state.bn;
        this.state.bn = this.state.ai | this.state.bn;
        this.state.bn = this.state.aD ^ this.state.bn;
        this.state.x = this.state.bn ^ this.state.x;
        this.state.aB = this.state.aB & (this.state.x ^ -1);
        this.state.bn = this.state.K & (this.state.bt ^ -1);
        this.state.bn = this.state.bt ^ this.state.bn;
        this.state.bn = this.state.S | this.state.bn;
        this.state.bn = this.state.aS ^ this.state.bn;
        this.state.bq = this.state.bn ^ this.state.bq;
        this.state.bW = this.state.bq ^ this.state.bW;
        // r's incoming value fed av and bf near the top; this replaces it.
        this.state.r = this.state.bW ^ this.state.r;
        this.state.bx = this.state.L & (this.state.bx ^ -1);
        this.state.bx = this.state.aE ^ this.state.bx;
        this.state.bv = this.state.bx ^ this.state.bv;
        this.state.e = this.state.bv ^ this.state.e;
        this.state.bT = this.state.e | this.state.bT;
        this.state.bT = this.state.bX ^ this.state.bT;
        this.state.bT = this.state.m & (this.state.bT ^ -1);
        this.state.bX = this.state.A & this.state.e;
        // bX is A & e, so e & ~bX is e & ~A.
        this.state.bv = this.state.e & (this.state.bX ^ -1);
        this.state.bx = this.state.Q | this.state.bv;
        this.state.bx = this.state.bX ^ this.state.bx;
        this.state.aE = this.state.ag | this.state.bx;
        this.state.bW = this.state.ag | this.state.bv;
        this.state.av = this.state.bv ^ this.state.av;
        this.state.bv = this.state.bv ^ this.state.Q;
        this.state.bq = this.state.Q | this.state.bX;
        this.state.bq = this.state.e ^ this.state.bq;
        this.state.aV = this.state.bX ^ this.state.aV;
        this.state.aV = this.state.ag | this.state.aV;
        this.state.aV = this.state.bq ^ this.state.aV;
        this.state.bq = this.state.Q | this.state.bX;
        // bX ^ (Q | bX) equals Q & ~bX; bt receives the same value further down.
        this.state.bq = this.state.bX ^ this.state.bq;
        this.state.bq = this.state.ag | this.state.bq;
        this.state.bn = this.state.Q | this.state.bX;
        this.state.aS = this.state.aX & this.state.e;
        this.state.aS = this.state.cc ^ this.state.aS;
        this.state.aS = this.state.m & (this.state.aS ^ -1);
        this.state.bt = this.state.e & (this.state.Q ^ -1);
        this.state.aD = this.state.ag | this.state.bt;
        this.state.aD = this.state.bv ^ this.state.aD;
        this.state.aX = this.state.aX & (this.state.e ^ -1);
        this.state.aX = this.state.bH ^ this.state.aX;
        this.state.bT = this.state.aX ^ this.state.bT;
        this.state.cc = this.state.e | this.state.cc;
        this.state.cc = this.state.bm ^ this.state.cc;
        this.state.bm = this.state.A & (this.state.e ^ -1);
        this.state.aZ = this.state.e | this.state.aZ;
        this.state.aZ = this.state.bQ ^ this.state.aZ;
        this.state.aS = this.state.aZ ^ this.state.aS;
        this.state.bE = this.state.bE & this.state.e;
        this.state.bE = this.state.bH ^ this.state.bE;
        this.state.bH = this.state.A ^ this.state.e;
        this.state.bn = this.state.bH ^ this.state.bn;
        this.state.bn = this.state.bn & (this.state.ag ^ -1);
        this.state.aZ = this.state.bH & (this.state.Q ^ -1);
        this.state.aX = this.state.Q | this.state.bH;
        this.state.aX = this.state.bm ^ this.state.aX;
        this.state.au = this.state.aX ^ this.state.au;
        this.state.aX = this.state.bH & (this.state.Q ^ -1);
        this.state.aX = this.state.A ^ this.state.aX;
        this.state.aU = this.state.aU & (this.state.e ^ -1);
        this.state.aU = this.state.bQ ^ this.state.aU;
        this.state.aU = this.state.m & this.state.aU;
        this.state.aU = this.state.cc ^ this.state.aU;
        this.state.cc = this.state.ag & (this.state.aU ^ -1);
        this.state.cc = this.state.bT ^ this.state.cc;
        // Reads of al above used the incoming value, while the al-masked terms built after N is
        // replaced use this one.
        this.state.al = this.state.cc ^ this.state.al;
        this.state.aU = this.state.aU & (this.state.ag ^ -1);
        this.state.aU = this.state.bT ^ this.state.aU;
        this.state.ab = this.state.aU ^ this.state.ab;
        this.state.aU = this.state.ab | this.state.D;
        this.state.bT = this.state.ab | this.state.D;
        this.state.cc = this.state.ab | this.state.D;
        // aU, bT and cc all start as ab | D. cc then becomes D ^ (ab | D), which equals ab & ~D.
        this.state.cc = this.state.D ^ this.state.cc;
        this.state.bQ = this.state.D ^ this.state.ab;
        this.state.aW = this.state.aW & (this.state.e ^ -1);
        this.state.aW = this.state.cg ^ this.state.aW;
        this.state.aW = this.state.m & this.state.aW;
        this.state.aW = this.state.bE ^ this.state.aW;
        this.state.bE = this.state.ag | this.state.aW;
        this.state.bE = this.state.aS ^ this.state.bE;
        this.state.J = this.state.bE ^ this.state.J;
        this.state.bE = this.state.d & (this.state.J ^ -1);
        // With bE = d & ~J, d & ~bE equals d & J, the same value bm gets next.
        this.state.cg = this.state.d & (this.state.bE ^ -1);
        this.state.bm = this.state.J & this.state.d;
        this.state.bv = this.state.J & (this.state.d ^ -1);
        this.state.aO = this.state.d | this.state.bv;
        this.state.ax = this.state.bv & this.state.l;
        this.state.be = this.state.bv & this.state.l;
        this.state.aN = this.state.J ^ this.state.d;
        this.state.ch = this.state.J | this.state.d;
        this.state.aJ = this.state.l & (this.state.ch ^ -1);
        this.state.bw = this.state.l & (this.state.ch ^ -1);
        this.state.cf = this.state.ch & this.state.l;
        this.state.aW = this.state.aW & this.state.ag;
        this.state.aW = this.state.aS ^ this.state.aW;
        // X is written here and not read again in this method.
        this.state.X = this.state.aW ^ this.state.X;
        this.state.aW = this.state.e & (this.state.Q ^ -1);
        this.state.aW = this.state.bH ^ this.state.aW;
        this.state.bq = this.state.aW ^ this.state.bq;
        this.state.aW = this.state.e & (this.state.A ^ -1);
        this.state.aS = this.state.aW & (this.state.Q ^ -1);
        this.state.aS = this.state.bX ^ this.state.aS;
        this.state.bZ = this.state.aW & (this.state.Q ^ -1);
        this.state.bZ = this.state.aW ^ this.state.bZ;
        this.state.bn = this.state.bZ ^ this.state.bn;
        this.state.aW = this.state.aW & (this.state.Q ^ -1);
        this.state.aW = this.state.bH ^ this.state.aW;
        this.state.aE = this.state.aW ^ this.state.aE;
        this.state.aW = this.state.e & (this.state.Q ^ -1);
        this.state.aW = this.state.bX ^ this.state.aW;
        this.state.aW = this.state.aW & (this.state.ag ^ -1);
        this.state.bX = this.state.e | this.state.A;
        this.state.aW = this.state.bX ^ this.state.aW;
        this.state.bH = this.state.bX & (this.state.Q ^ -1);
        // bX ^ (bX & ~Q) equals bX & Q.
        this.state.bH = this.state.bX ^ this.state.bH;
        this.state.bH = this.state.ag & this.state.bH;
        this.state.bH = this.state.bt ^ this.state.bH;
        this.state.bt = this.state.Q | this.state.bX;
        this.state.bt = this.state.bX ^ this.state.bt;
        this.state.bZ = this.state.ag | this.state.bt;
        this.state.bZ = this.state.bx ^ this.state.bZ;
        this.state.bW = this.state.bt ^ this.state.bW;
        this.state.bx = this.state.bt & this.state.ag;
        // bX is e | A here, so bX & ~e equals A & ~e, matching bm above.
        this.state.bC = this.state.bX & (this.state.e ^ -1);
        this.state.aH = this.state.bC ^ this.state.aH;
        this.state.bx = this.state.bC ^ this.state.bx;
        this.state.bC = this.state.ag | this.state.bC;
        this.state.bC = this.state.bt ^ this.state.bC;
        this.state.aZ = this.state.bX ^ this.state.aZ;
        this.state.aZ = this.state.ag | this.state.aZ;
        this.state.aZ = this.state.av ^ this.state.aZ;
        this.state.aP = this.state.L & (this.state.aP ^ -1);
        this.state.aP = this.state.aK ^ this.state.aP;
        this.state.aw = this.state.aP ^ this.state.aw;
        // c's incoming value was read only once above, to mask ba. Every use of c below sees this
        // new value.
        this.state.c = this.state.aw ^ this.state.c;
        this.state.aw = this.state.A & (this.state.c ^ -1);
        // c ^ (A & ~c) equals c | A.
        this.state.aw = this.state.c ^ this.state.aw;
        this.state.aP = this.state.c & (this.state.O ^ -1);
        this.state.aK = this.state.c ^ this.state.O;
        this.state.av = this.state.c & (this.state.y ^ -1);
        this.state.bX = this.state.av & (this.state.O ^ -1);
        this.state.bs = this.state.av ^ this.state.bs;
        this.state.bs = this.state.G & (this.state.bs ^ -1);
        this.state.av = this.state.c & (this.state.k ^ -1);
        this.state.bt = this.state.O | this.state.c;
        this.state.bI = this.state.y & this.state.c;
        this.state.aL = this.state.bI & (this.state.O ^ -1);
        this.state.bX = this.state.bI ^ this.state.bX;
        this.state.bX = this.state.G | this.state.bX;
        this.state.bt = this.state.bI ^ this.state.bt;
        this.state.bt = this.state.bt ^ this.state.G;
        this.state.bU = this.state.c & (this.state.bI ^ -1);
        this.state.bh = this.state.O | this.state.bU;
        this.state.bg = this.state.bh & (this.state.G ^ -1);
        this.state.bh = this.state.bh | this.state.G;
        this.state.aP = this.state.bU ^ this.state.aP;
        this.state.bd = this.state.bI & (this.state.G ^ -1);
        this.state.aA = this.state.c & (this.state.G ^ -1);
        this.state.bk = this.state.y & (this.state.c ^ -1);
        this.state.bl = this.state.bk & (this.state.O ^ -1);
        this.state.bB = this.state.bk & (this.state.O ^ -1);
        this.state.bB = this.state.c ^ this.state.bB;
        this.state.bB = this.state.G & this.state.bB;
        this.state.bB = this.state.bU ^ this.state.bB;
        this.state.aR = this.state.bk ^ this.state.aR;
        this.state.aR = this.state.aR & (this.state.G ^ -1);
        this.state.bk = this.state.y | this.state.c;
        this.state.bl = this.state.bk ^ this.state.bl;
        this.state.aA = this.state.bl ^ this.state.aA;
        this.state.bl = this.state.O | this.state.bk;
        this.state.bl = this.state.bI ^ this.state.bl;
        this.state.bl = this.state.bl | this.state.G;
        this.state.bl = this.state.bk ^ this.state.bl;
        this.state.bk = this.state.O | this.state.bk;
        this.state.bs = this.state.bk ^ this.state.bs;
        this.state.bd = this.state.bk ^ this.state.bd;
        this.state.bk = this.state.bk | this.state.G;
        this.state.bI = this.state.c & (this.state.O ^ -1);
        this.state.ar = this.state.bI & (this.state.G ^ -1);
        this.state.ar = this.state.aK ^ this.state.ar;
        this.state.aK = this.state.y ^ this.state.c;
        this.state.as = this.state.O | this.state.aK;
        this.state.as = this.state.as | this.state.G;
        this.state.bP = this.state.O | this.state.aK;
        this.state.bP = this.state.c ^ this.state.bP;
        this.state.as = this.state.bP ^ this.state.as;
        this.state.n = this.state.aK ^ this.state.n;
        this.state.bk = this.state.n ^ this.state.bk;
        this.state.n = this.state.aK & (this.state.O ^ -1);
        this.state.n = this.state.G & this.state.n;
        this.state.n = this.state.bI ^ this.state.n;
        this.state.ap = this.state.aK ^ this.state.ap;
        this.state.aR = this.state.ap ^ this.state.aR;
        this.state.aL = this.state.aK ^ this.state.aL;
        this.state.bX = this.state.aL ^ this.state.bX;
        this.state.aK = this.state.aK ^ this.state.O;
        this.state.bg = this.state.aK ^ this.state.bg;
        this.state.bj = this.state.bj & (this.state.L ^ -1);
        this.state.bj = this.state.bD ^ this.state.bj;
        // bA's incoming value has already been read several times above: as a mask for s, ax and
        // bo, and XORed into aG. It is replaced only here, so this line must stay after those
        // reads.
        this.state.bA = this.state.bj & (this.state.bA ^ -1);
        this.state.bA = this.state.bK ^ this.state.bA;
        this.state.bK = this.state.ah & this.state.bA;
        this.state.bK = this.state.s ^ this.state.bK;
        this.state.I = this.state.bK ^ this.state.I;
        this.state.aZ = this.state.I | this.state.aZ;
        this.state.aZ = this.state.aH ^ this.state.aZ;
        this.state.bC = this.state.bC & (this.state.I ^ -1);
        this.state.bC = this.state.bx ^ this.state.bC;
        this.state.bC = this.state.Y & (this.state.bC ^ -1);
        this.state.bx = this.state.A & this.state.I;
        this.state.aH = this.state.bx & (this.state.k ^ -1);
        this.state.bK = this.state.I | this.state.c;
        this.state.bj = this.state.bK | this.state.k;
        // This makes bD equal to I & ~c. aK, aL and the new bD below are all A & ~bD, and bD must
        // be overwritten last because the two steps before it read it.
        this.state.bD = this.state.bK & (this.state.c ^ -1);
        this.state.aK = this.state.A & (this.state.bD ^ -1);
        this.state.aL = this.state.A & (this.state.bD ^ -1);
        this.state.bD = this.state.A & (this.state.bD ^ -1);
        this.state.bD = this.state.c ^ this.state.bD;
        this.state.bD = this.state.bD & (this.state.k ^ -1);
        this.state.ap = this.state.A & (this.state.bK ^ -1);
        this.state.ap = this.state.k | this.state.ap;
        this.state.bI = this.state.c & this.state.I;
        this.state.aL = this.state.bI ^ this.state.aL;
        this.state.bP = this.state.aL & (this.state.k ^ -1);
        // bI is c & I, so c & ~bI is c & ~I; aL receives the same value further down.
        this.state.cb = this.state.c & (this.state.bI ^ -1);
        this.state.at = this.state.A & this.state.bI;
        this.state.at = this.state.bI ^ this.state.at;
        this.state.bj = this.state.at ^ this.state.bj;
        this.state.bW = this.state.bW & (this.state.I ^ -1);
        this.state.bW = this.state.aD ^ this.state.bW;
        this.state.bW = this.state.Y & (this.state.bW ^ -1);
        this.state.bW = this.state.aZ ^ this.state.bW;
        // V's incoming value masked bq, bI, as and cb above. The V-masked terms below use this
        // one.
        this.state.V = this.state.bW ^ this.state.V;
        this.state.bW = this.state.V & this.state.an;
        this.state.aX = this.state.aX & (this.state.I ^ -1);
        this.state.aX = this.state.bH ^ this.state.aX;
        this.state.aX = this.state.Y & (this.state.aX ^ -1);
        this.state.bH = this.state.I & (this.state.c ^ -1);
        this.state.aZ = this.state.A & this.state.bH;
        this.state.aZ = this.state.bI ^ this.state.aZ;
        this.state.aH = this.state.aZ ^ this.state.aH;
        this.state.aH = this.state.aI & this.state.aH;
        this.state.aH = this.state.bj ^ this.state.aH;
        this.state.aH = this.state.aH & (this.state.bb ^ -1);
        this.state.aZ = this.state.aI & this.state.aZ;
        this.state.bj = this.state.A & this.state.bH;
        this.state.bj = this.state.bK ^ this.state.bj;
        this.state.bj = this.state.bj | this.state.k;
        this.state.bj = this.state.aw ^ this.state.bj;
        this.state.bj = this.state.aI & (this.state.bj ^ -1);
        this.state.aS = this.state.I | this.state.aS;
        this.state.aS = this.state.bq ^ this.state.aS;
        this.state.aX = this.state.aS ^ this.state.aX;
        this.state.v = this.state.aX ^ this.state.v;
        this.state.aX = this.state.f ^ this.state.v;
        this.state.aS = this.state.D & (this.state.aX ^ -1);
        // aS and aX both end as D & ~(f ^ v). aX is read on this line before it is replaced.
        this.state.aX = this.state.D & (this.state.aX ^ -1);
        this.state.bq = this.state.v & (this.state.f ^ -1);
        // XORing v & ~f with f gives f | v.
        this.state.bq = this.state.f ^ this.state.bq;
        this.state.aw = this.state.A & (this.state.I ^ -1);
        this.state.aw = this.state.bI ^ this.state.aw;
        this.state.bP = this.state.aw ^ this.state.bP;
        this.state.bP = this.state.aI & (this.state.bP ^ -1);
        this.state.aw = this.state.A & (this.state.I ^ -1);
        this.state.aw = this.state.c ^ this.state.aw;
        this.state.aw = this.state.aw & (this.state.k ^ -1);
        this.state.aw = this.state.aL ^ this.state.aw;
        this.state.aw = this.state.aI & this.state.aw;
        this.state.aL = this.state.c & (this.state.I ^ -1);
        this.state.bI = this.state.A & this.state.aL;
        this.state.bI = this.state.I ^ this.state.bI;
        this.state.bI = this.state.bI | this.state.k;
        this.state.bK = this.state.aL ^ this.state.A;
        this.state.aD = this.state.k & this.state.bK;
        this.state.aD = this.state.bx ^ this.state.aD;
        this.state.aD = this.state.aI & this.state.aD;
        this.state.bx = this.state.bK & (this.state.k ^ -1);
        this.state.av = this.state.bK ^ this.state.av;
        this.state.aw = this.state.av ^ this.state.aw;
        this.state.aw = this.state.aw & (this.state.bb ^ -1);
        this.state.aL = this.state.A & this.state.aL;
        this.state.bI = this.state.aL ^ this.state.bI;
        this.state.bI = this.state.aI & this.state.bI;
        this.state.aL = this.state.I ^ this.state.c;
        this.state.av = this.state.A & (this.state.aL ^ -1);
        this.state.av = this.state.bH ^ this.state.av;
        this.state.av = this.state.k & this.state.av;
        this.state.av = this.state.at ^ this.state.av;
        this.state.av = this.state.aI & (this.state.av ^ -1);
        this.state.bx = this.state.aL ^ this.state.bx;
        this.state.aD = this.state.bx ^ this.state.aD;
        this.state.aD = this.state.aD | this.state.bb;
        this.state.bx = this.state.aL ^ this.state.k;
        this.state.bP = this.state.bx ^ this.state.bP;
        this.state.aw = this.state.bP ^ this.state.aw;
        // N is replaced here. Every read of N above used the incoming value, and every read below
        // uses this one. Shifting this assignment changes which reads see which value.
        this.state.N = this.state.aw ^ this.state.N;
        this.state.aw = this.state.N | this.state.F;
        this.state.aw = this.state.aw & (this.state.V ^ -1);
        this.state.bP = this.state.F & (this.state.N ^ -1);
        this.state.bW = this.state.bP ^ this.state.bW;
        this.state.bW = this.state.al & (this.state.bW ^ -1);
        this.state.bP = this.state.N | this.state.F;
        this.state.bP = this.state.an ^ this.state.bP;
        this.state.bx = this.state.bP & this.state.V;
        // bx has to take bP & V before bP itself is narrowed to that value on this line;
        // afterwards both are equal.
        this.state.bP = this.state.bP & this.state.V;
        this.state.at = this.state.N | this.state.F;
        this.state.at = this.state.bV ^ this.state.at;
        this.state.bH = this.state.V & (this.state.at ^ -1);
        this.state.bG = this.state.N | this.state.bG;
        this.state.bG = this.state.F ^ this.state.bG;
        this.state.by = this.state.aj & (this.state.N ^ -1);
        // aj ^ (aj & ~N) equals aj & N.
        this.state.by = this.state.aj ^ this.state.by;
        this.state.ce = this.state.by & (this.state.F ^ -1);
        this.state.aQ = this.state.by & (this.state.x ^ -1);
        this.state.aq = this.state.an & (this.state.N ^ -1);
        this.state.aq = this.state.aT ^ this.state.aq;
        this.state.bP = this.state.aq ^ this.state.bP;
        this.state.bP = this.state.al & (this.state.bP ^ -1);
        this.state.aq = this.state.N | this.state.aj;
        // aj ^ (N | aj) equals N & ~aj. ay and aq then both get that value masked with F.
        this.state.aq = this.state.aj ^ this.state.aq;
        this.state.ay = this.state.aq & this.state.F;
        this.state.aq = this.state.aq & this.state.F;
        this.state.am = this.state.N | this.state.bL;
        this.state.aC = this.state.V | this.state.am;
        this.state.aC = this.state.at ^ this.state.aC;
        this.state.bW = this.state.aC ^ this.state.bW;
        this.state.bx = this.state.am ^ this.state.bx;
        this.state.bx = this.state.al & (this.state.bx ^ -1);
        this.state.bL = this.state.N | this.state.bL;
        this.state.bL = this.state.an ^ this.state.bL;
        this.state.bH = this.state.bL ^ this.state.bH;
        this.state.am = this.state.F & (this.state.N ^ -1);
        this.state.am = this.state.bM ^ this.state.am;
        this.state.am = this.state.am & (this.state.V ^ -1);
        this.state.am = this.state.bL ^ this.state.am;
        this.state.am = this.state.al & this.state.am;
        this.state.aC = this.state.az & (this.state.N ^ -1);
        this.state.aC = this.state.ad ^ this.state.aC;
        this.state.aw = this.state.aC ^ this.state.aw;
        this.state.bP = this.state.aw ^ this.state.bP;
        this.state.aw = this.state.az & (this.state.N ^ -1);
        this.state.at = this.state.N | this.state.aj;
        this.state.at = this.state.F & (this.state.at ^ -1);
        this.state.at = this.state.x | this.state.at;
        this.state.bu = this.state.N | this.state.an;
        this.state.ae = this.state.N | this.state.aT;
        this.state.ae = this.state.bV ^ this.state.ae;
        this.state.ae = this.state.V & (this.state.ae ^ -1);
        this.state.ae = this.state.bu ^ this.state.ae;
        this.state.am = this.state.ae ^ this.state.am;
        this.state.an = this.state.an ^ this.state.N;
        this.state.an = this.state.an & this.state.V;
        this.state.ae = this.state.N | this.state.aT;
        this.state.ae = this.state.aT ^ this.state.ae;
        this.state.an = this.state.ae ^ this.state.an;
        this.state.an = this.state.al & this.state.an;
        this.state.bu = this.state.ae & (this.state.V ^ -1);
        this.state.bu = this.state.bL ^ this.state.bu;
        this.state.bx = this.state.bu ^ this.state.bx;
        this.state.az = this.state.az & (this.state.N ^ -1);
        this.state.az = this.state.bV ^ this.state.az;
        this.state.bV = this.state.V & (this.state.az ^ -1);
        this.state.bV = this.state.bG ^ this.state.bV;
        this.state.bG = this.state.N | this.state.ad;
        this.state.bG = this.state.V & (this.state.bG ^ -1);
        this.state.bG = this.state.aC ^ this.state.bG;
        this.state.an = this.state.bG ^ this.state.an;
        this.state.bG = this.state.N | this.state.aj;
        this.state.aC = this.state.V & (this.state.N ^ -1);
        this.state.aC = this.state.aw ^ this.state.aC;
        this.state.aC = this.state.al & (this.state.aC ^ -1);
        this.state.aC = this.state.bV ^ this.state.aC;
        this.state.bV = this.state.aj ^ this.state.N;
        this.state.ce = this.state.bV ^ this.state.ce;
        this.state.ce = this.state.x | this.state.ce;
        this.state.aT = this.state.aT ^ this.state.N;
        this.state.aT = this.state.aT & this.state.V;
        this.state.aT = this.state.ae ^ this.state.aT;
        this.state.aT = this.state.al & (this.state.aT ^ -1);
        this.state.aT = this.state.bH ^ this.state.aT;
        this.state.bH = this.state.bM ^ this.state.N;
        this.state.bH = this.state.V & (this.state.bH ^ -1);
        this.state.bH = this.state.az ^ this.state.bH;
        this.state.bH = this.state.al & this.state.bH;
        this.state.bM = this.state.bM & (this.state.N ^ -1);
        this.state.bM = this.state.F ^ this.state.bM;
        this.state.bM = this.state.V & (this.state.bM ^ -1);
        this.state.bH = this.state.bM ^ this.state.bH;
        this.state.bM = this.state.aj & (this.state.N ^ -1);
        this.state.bM = this.state.F | this.state.bM;
        this.state.bM = this.state.bV ^ this.state.bM;
        this.state.bM = this.state.x | this.state.bM;
        this.state.aK = this.state.aL ^ this.state.aK;
        this.state.ap = this.state.aK ^ this.state.ap;
        this.state.bj = this.state.ap ^ this.state.bj;
        this.state.ap = this.state.k & this.state.aL;
        this.state.ap = this.state.bK ^ this.state.ap;
        this.state.bI = this.state.ap ^ this.state.bI;
        this.state.aD = this.state.bI ^ this.state.aD;
        // R is replaced here, and every R-masked term below uses this new value.
        this.state.R = this.state.aD ^ this.state.R;
        this.state.aD = this.state.bF & (this.state.R ^ -1);
        this.state.bI = this.state.bF & (this.state.R ^ -1);
        this.state.bI = this.state.cd ^ this.state.bI;
        this.state.ap = this.state.br & this.state.bI;
        this.state.bK = this.state.bi & (this.state.R ^ -1);
        this.state.bK = this.state.br & this.state.bK;
        this.state.aK = this.state.bz & (this.state.R ^ -1);
        this.state.aK = this.state.ci ^ this.state.aK;
        this.state.aK = this.state.J & (this.state.aK ^ -1);
        this.state.az = this.state.R | this.state.f;
        this.state.az = this.state.Z ^ this.state.az;
        this.state.az = this.state.br & this.state.az;
        this.state.ae = this.state.f & (this.state.R ^ -1);
        this.state.ae = this.state.Z ^ this.state.ae;
        this.state.aw = this.state.f & (this.state.R ^ -1);
        this.state.aw = this.state.bF ^ this.state.aw;
        this.state.aw = this.state.br & this.state.aw;
        this.state.bu = this.state.f & (this.state.R ^ -1);
        this.state.bu = this.state.cd ^ this.state.bu;
        this.state.aw = this.state.bu ^ this.state.aw;
        this.state.aw = this.state.J & (this.state.aw ^ -1);
        this.state.bu = this.state.R | this.state.bi;
        this.state.bL = this.state.br & (this.state.bu ^ -1);
        this.state.ba = this.state.bz ^ this.state.R;
        this.state.bK = this.state.ba ^ this.state.bK;
        this.state.ba = this.state.bF & (this.state.R ^ -1);
        this.state.ba = this.state.f ^ this.state.ba;
        this.state.ba = this.state.ba | this.state.br;
        this.state.ba = this.state.ae ^ this.state.ba;
        this.state.bJ = this.state.bo ^ this.state.R;
        this.state.bJ = this.state.br & this.state.bJ;
        this.state.bJ = this.state.aD ^ this.state.bJ;
        this.state.bJ = this.state.J & (this.state.bJ ^ -1);
        this.state.bJ = this.state.ba ^ this.state.bJ;
        this.state.ba = this.state.R | this.state.bo;
        this.state.ba = this.state.br & this.state.ba;
        this.state.ba = this.state.bI ^ this.state.ba;
        this.state.aK = this.state.ba ^ this.state.aK;
        this.state.ba = this.state.f & (this.state.R ^ -1);
        this.state.ba = this.state.bo ^ this.state.ba;
        this.state.ba = this.state.br & (this.state.ba ^ -1);
        this.state.bz = this.state.bz & (this.state.R ^ -1);
        this.state.bz = this.state.bF ^ this.state.bz;
        this.state.bF = this.state.R | this.state.f;
        this.state.bF = this.state.bi ^ this.state.bF;
        this.state.bF = this.state.bF | this.state.br;
        this.state.bF = this.state.bu ^ this.state.bF;
        this.state.bF = this.state.J & this.state.bF;
        this.state.bF = this.state.bK ^ this.state.bF;
        this.state.bF = this.state.B & (this.state.bF ^ -1);
        this.state.cd = this.state.R | this.state.cd;
        this.state.cd = this.state.bi ^ this.state.cd;
        this.state.ap = this.state.cd ^ this.state.ap;
        this.state.cd = this.state.ci ^ this.state.R;
        this.state.bK = this.state.br & this.state.cd;
        this.state.bK = this.state.ae ^ this.state.bK;
        this.state.ae = this.state.cd ^ this.state.br;
        this.state.aw = this.state.ae ^ this.state.aw;
        this.state.bF = this.state.aw ^ this.state.bF;
        this.state.bF = this.state.bF ^ this.state.aI;
        this.state.cd = this.state.br & (this.state.cd ^ -1);
        this.state.cd = this.state.bz ^ this.state.cd;
        this.state.cd = this.state.J & this.state.cd;
        this.state.cd = this.state.ci ^ this.state.cd;
        this.state.cd = this.state.B & (this.state.cd ^ -1);
        this.state.ci = this.state.f & (this.state.R ^ -1);
        // f ^ (f & ~R) equals f & R.
        this.state.ci = this.state.f ^ this.state.ci;
        this.state.ba = this.state.ci ^ this.state.ba;
        this.state.ba = this.state.J & (this.state.ba ^ -1);
        this.state.ba = this.state.ap ^ this.state.ba;
        this.state.cd = this.state.ba ^ this.state.cd;
        // U's incoming value was used above as a mask on aT, bF, aB and br.
        this.state.U = this.state.cd ^ this.state.U;
        this.state.cd = this.state.R | this.state.Z;
        this.state.cd = this.state.bi ^ this.state.cd;
        this.state.az = this.state.cd ^ this.state.az;
        this.state.az = this.state.J & (this.state.az ^ -1);
        this.state.az = this.state.bK ^ this.state.az;
        this.state.az = this.state.az & this.state.B;
        this.state.az = this.state.bJ ^ this.state.az;
        // g is not read after this point; every use above saw its incoming value.
        this.state.g = this.state.az ^ this.state.g;
        this.state.az = this.state.R | this.state.f;
        this.state.bL = this.state.az ^ this.state.bL;
        this.state.bo = this.state.bo & (this.state.R ^ -1);
        this.state.bo = this.state.J & this.state.bo;
        this.state.bo = this.state.bL ^ this.state.bo;
        this.state.bo = this.state.B & this.state.bo;
        this.state.bo = this.state.aK ^ this.state.bo;
        this.state.u = this.state.bo ^ this.state.u;
        this.state.aL = this.state.A & this.state.aL;
        this.state.aL = this.state.cb ^ this.state.aL;
        this.state.aZ = this.state.aL ^ this.state.aZ;
        this.state.aZ = this.state.bb | this.state.aZ;
        this.state.aZ = this.state.bj ^ this.state.aZ;
        // T is replaced here and immediately combined with ab and D.
        this.state.T = this.state.aZ ^ this.state.T;
        this.state.aZ = this.state.T | this.state.D;
        this.state.bj = this.state.ab | this.state.aZ;
        // aZ is T | D, so bj becomes D ^ (ab | T | D), which is (ab | T) & ~D. For D=1 the bit is
        // 0; for D=0 it is ab | T.
        this.state.bj = this.state.D ^ this.state.bj;
        this.state.aL = this.state.ab | this.state.T;
        // T ^ (ab | T) equals ab & ~T.
        this.state.aL = this.state.T ^ this.state.aL;
        this.state.cb = this.state.T & (this.state.ab ^ -1);
    }
}
