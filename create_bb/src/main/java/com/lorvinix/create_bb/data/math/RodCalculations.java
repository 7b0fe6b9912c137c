package com.lorvinix.create_bb.data.math;

/**
 * The motion of the rods and of the Walschaerts valve gear on one side of a bogie, in the plane of
 * that side: Z along the bogie, towards the cylinder, and Y up, both in blocks.
 *
 * <p>The main crank and the eccentric crank turn with the driving axle, the eccentric crank a
 * quarter turn behind the main crank. The main rod runs from the crank pin forwards to the
 * crosshead, which slides along a level guide; the piston rod moves with the crosshead. The
 * eccentric rod runs from the eccentric crank back to the foot of the expansion link, which swings
 * about a pivot fixed to the frame behind the axle. The radius rod runs from the die block near
 * the top of the link forwards to the top of the combination lever. The lever hangs on the valve
 * stem, which slides along a level line; its foot is tied by the union link to a drop arm under
 * the crosshead. Every rod keeps its length and every joint stays joined at every angle.
 *
 * <p>The pivot of the link and the height of the valve stem are fixed by the parameters alone:
 * the valve stem stands so high that the lever hangs upright with the union link level while the
 * crosshead is at its middle (crank pin at the top), and the pivot so that, with the link upright,
 * the eccentric rod reaches the axle's centre and the radius rod the top of that upright lever.
 */
public final class RodCalculations {

    /** Half the swing, in radians, within which the combination lever is sought. */
    private static final double LEVER_SWING = 0.7;

    private RodCalculations() {
    }

    /**
     * The dimensions of one bogie's gear, in blocks. Every bogie gives values 0 to 2 the same
     * numbers as values 3 to 5. The coupling rod is carried round by the crank pin without
     * turning, so its pose needs neither its length nor its height. Value 15 equals the radius
     * rod's length less the axle's Z in most bogies; the motion does not read it.
     *
     * @param connectingRodLength    the coupling rod, from the main crank pin to the next one
     * @param connectingRodHeight    the coupling rod's copy of the crosshead guide's height
     * @param eccentricCrankRadius   from the axle's centre to the eccentric crank's pin
     * @param mainRodLength          from the crank pin to the crosshead pin
     * @param crossheadHeight        the crosshead guide above the axle's centre
     * @param crossheadDrop          the drop arm, from the crosshead pin down to the union link
     * @param crankRadius            from the axle's centre to the main crank pin
     * @param radiusRodLength        from the die block to the top of the combination lever
     * @param eccentricRodLength     from the eccentric crank's pin to the foot of the link
     * @param combinationLeverLength the whole lever, top to foot
     * @param leverTopToValveStem    the lever's part from its top to the valve stem's pin
     * @param valveStemToLeverFoot   the lever's part from the valve stem's pin to its foot
     * @param unionLinkLength        from the lever's foot to the drop arm
     * @param dieBlockRadius         from the link's pivot up to the die block
     * @param linkFootRadius         from the link's pivot down to its foot
     * @param radiusRodReach         how far the radius rod reaches from the axle
     * @param axleHeight             the height of the driving axle, which carries both cranks
     * @param axleZ                  the Z of the driving axle
     */
    public record WalschaertsParameters(
            float connectingRodLength, float connectingRodHeight, float eccentricCrankRadius,
            float mainRodLength, float crossheadHeight, float crossheadDrop,
            float crankRadius,
            float radiusRodLength, float eccentricRodLength,
            float combinationLeverLength, float leverTopToValveStem, float valveStemToLeverFoot,
            float unionLinkLength, float dieBlockRadius, float linkFootRadius,
            float radiusRodReach,
            float axleHeight, float axleZ) {
    }

    /** A point of the side's plane. */
    public record Joint(double z, double y) {

        public double distance(Joint other) {
            return Math.hypot(other.z - z, other.y - y);
        }

        private Joint plus(double dz, double dy) {
            return new Joint(z + dz, y + dy);
        }
    }

    /**
     * Where every joint of one side stands, relative to the bogie.
     *
     * @param crankPin     the main crank pin, which carries the coupling rod and the main rod
     * @param crosshead    the crosshead pin, end of the main rod and start of the piston rod
     * @param dropArm      the foot of the drop arm under the crosshead, end of the union link
     * @param eccentricPin the eccentric crank's pin, start of the eccentric rod
     * @param linkFoot     the foot of the expansion link, end of the eccentric rod
     * @param linkPivot    the fixed pivot of the expansion link
     * @param dieBlock     the die block on the link, start of the radius rod
     * @param leverTop     the top of the combination lever, end of the radius rod
     * @param valveStem    the valve stem's pin on the lever
     * @param leverFoot    the foot of the lever, start of the union link
     */
    public record Linkage(Joint crankPin, Joint crosshead, Joint dropArm, Joint eccentricPin, Joint linkFoot,
                          Joint linkPivot, Joint dieBlock, Joint leverTop, Joint valveStem, Joint leverFoot) {
    }

    /**
     * Works out the gear for one crank angle, in degrees: at 0 the main crank pin stands above the
     * axle, and a positive angle turns it forwards, as the wheels turn.
     */
    public static Linkage calculate(WalschaertsParameters p, double crankAngle) {
        // At 90 degrees the crank pin stands crankRadius ahead of the axle, at the axle's height.
        double angle = Math.toRadians(crankAngle);
        // Positions below are relative to the axle's centre until the end.
        Joint crankPin = new Joint(p.crankRadius() * Math.sin(angle), p.crankRadius() * Math.cos(angle));
        Joint crosshead = crosshead(p, crankPin);
        // The drop arm hangs straight down, so it shares the crosshead's Z at every angle.
        Joint dropArm = crosshead.plus(0, -p.crossheadDrop());
        // This is the main crank's angle less a quarter turn. At 0 the pin is at
        // (-eccentricCrankRadius, 0), behind the axle; at 90 it is at (0, eccentricCrankRadius),
        // straight above.
        Joint eccentricPin = new Joint(-p.eccentricCrankRadius() * Math.cos(angle), p.eccentricCrankRadius() * Math.sin(angle));

        // The fixed frame points, see the class comment.
        double valveStemHeight = p.crossheadHeight() - p.crossheadDrop() + p.valveStemToLeverFoot();
        // The crosshead's middle, with the crank pin at the top. This point and linkPivot depend
        // on p alone, so every call with the same p gets the same frame points.
        Joint middleCrosshead = crosshead(p, new Joint(0, p.crankRadius()));
        // The upright lever's foot lies a union link's length behind the drop arm, at the same
        // height. For example, crossheadHeight 0.5, crossheadDrop 0.25 and valveStemToLeverFoot
        // 0.3 put the valve stem at 0.55.
        Joint uprightLeverTop = new Joint(middleCrosshead.z - p.unionLinkLength(), valveStemHeight + p.leverTopToValveStem());
        // With the link upright, the die block is dieBlockRadius above the pivot and the foot
        // linkFootRadius below it. So the pivot is a radius rod's length from the lever top
        // lowered by dieBlockRadius, and an eccentric rod's length from the point linkFootRadius
        // above the axle. Of the two such points, the higher one is taken; the link foot above
        // takes the lower one.
        Joint linkPivot = intersect(uprightLeverTop.plus(0, -p.dieBlockRadius()), p.radiusRodLength(),
                new Joint(0, p.linkFootRadius()), p.eccentricRodLength(), true);

        // The link turns until its foot is an eccentric rod's length from the eccentric pin.
        Joint linkFoot = intersect(linkPivot, p.linkFootRadius(), eccentricPin, p.eccentricRodLength(), false);
        // The die block lies on the line from the foot through the pivot, on the far side. For
        // example, dieBlockRadius 0.5 and linkFootRadius 0.25 give a scale of 2, so a foot 0.25
        // below the pivot puts the die block 0.5 above it.
        double scale = p.dieBlockRadius() / p.linkFootRadius();
        Joint dieBlock = linkPivot.plus((linkPivot.z - linkFoot.z) * scale, (linkPivot.y - linkFoot.y) * scale);

        // The lever leans until its top is a radius rod's length from the die block while its
        // foot is a union link's length behind the drop arm. The top's distance grows with the
        // lean within the swing searched, so halving the swing finds it.
        double low = -LEVER_SWING;
        double high = LEVER_SWING;
        // Sixty halvings of the 1.4 radian range leave about 1e-18 radians, below what doubles of
        // this size resolve. A lean outside plus or minus LEVER_SWING is never reached; the search
        // ends at the nearer bound.
        for (int i = 0; i < 60; i++) {
            double lean = (low + high) / 2;
            // If the top is short of a radius rod's length from the die block, the answer lies at
            // a greater lean.
            if (lever(p, valveStemHeight, dropArm, lean)[0].distance(dieBlock) < p.radiusRodLength()) {
                low = lean;
            } else {
                high = lean;
            }
        }
        // Index 0 is the top, 1 the valve stem pin and 2 the foot, in the order lever returns
        // them.
        Joint[] lever = lever(p, valveStemHeight, dropArm, (low + high) / 2);

        // Only here are the joints moved from axle-relative to bogie coordinates; everything above
        // takes the axle as the origin.
        return new Linkage(onBogie(p, crankPin), onBogie(p, crosshead), onBogie(p, dropArm), onBogie(p, eccentricPin),
                onBogie(p, linkFoot), onBogie(p, linkPivot), onBogie(p, dieBlock), onBogie(p, lever[0]),
                onBogie(p, lever[1]), onBogie(p, lever[2]));
    }

    /**
     * @return the angle, in degrees, to turn about X so that a part's +Z points from one joint to
     * the other
     */
    public static float along(Joint from, Joint to) {
        // Turning +Z by t about X gives it Y = -sin t, so a rise needs a negative angle and dY is
        // negated. A joint 1 ahead and 1 above gives -45; a level one gives 0.
        return (float) Math.toDegrees(Math.atan2(-(to.y - from.y), to.z - from.z));
    }

    /**
     * @return the angle, in degrees, to turn about X so that a part's +Y points from one joint to
     * the other
     */
    public static float upright(Joint from, Joint to) {
        // Turning +Y by t about X gives it Z = sin t. A joint 1 ahead and 1 above gives 45; one
        // straight above gives 0.
        return (float) Math.toDegrees(Math.atan2(to.z - from.z, to.y - from.y));
    }

    /** The crosshead on its guide, a main rod's length ahead of the crank pin. */
    private static Joint crosshead(WalschaertsParameters p, Joint crankPin) {
        double rise = p.crossheadHeight() - crankPin.y;
        // Takes the positive root, so the crosshead is always ahead of the crank pin.
        // mainRodLength must be at least |crossheadHeight| + crankRadius, or the root turns NaN at
        // some angle. For example, height 0, crank 0.5, rod 2 with the pin at the top gives rise
        // -0.5 and Z = sqrt(3.75), about 1.94.
        return new Joint(crankPin.z + Math.sqrt(p.mainRodLength() * p.mainRodLength() - rise * rise), p.crossheadHeight());
    }

    /**
     * The top, valve stem pin and foot of the lever leant by {@code lean} radians, with its foot a
     * union link's length behind the drop arm.
     */
    private static Joint[] lever(WalschaertsParameters p, double valveStemHeight, Joint dropArm, double lean) {
        // The valve stem pin stays at valveStemHeight. Leaning raises the foot by
        // valveStemToLeverFoot times (1 - cos lean).
        double footY = valveStemHeight - p.valveStemToLeverFoot() * Math.cos(lean);
        double rise = footY - dropArm.y;
        // The negative root keeps the foot behind the drop arm. When the height gap exceeds
        // unionLinkLength, the clamp sets the foot at the drop arm's Z instead of giving NaN.
        double footZ = dropArm.z - Math.sqrt(Math.max(0, p.unionLinkLength() * p.unionLinkLength() - rise * rise));
        // A positive lean puts the valve stem ahead of the foot and the top further ahead still,
        // which moves the top forwards.
        Joint valveStem = new Joint(footZ + p.valveStemToLeverFoot() * Math.sin(lean), valveStemHeight);
        Joint top = valveStem.plus(p.leverTopToValveStem() * Math.sin(lean), p.leverTopToValveStem() * Math.cos(lean));
        // The order top, valve stem, foot is what calculate indexes into.
        return new Joint[]{top, valveStem, new Joint(footZ, footY)};
    }

    /**
     * @return the point at distance {@code ra} from {@code a} and {@code rb} from {@code b}: of the
     * two, the higher one if {@code upper}, else the lower one
     */
    private static Joint intersect(Joint a, double ra, Joint b, double rb, boolean upper) {
        double d = a.distance(b);
        // along runs from a towards b to the midpoint of the common chord; across is half that
        // chord.
        double along = (d * d + ra * ra - rb * rb) / (2 * d);
        // If the circles do not meet, across becomes 0 and the result lies on the line through
        // both centres, along from a.
        double across = Math.sqrt(Math.max(0, ra * ra - along * along));
        double ux = (b.z - a.z) / d;
        double uy = (b.y - a.y) / d;
        Joint base = a.plus(ux * along, uy * along);
        // first and second lie on either side of the line from a to b.
        Joint first = base.plus(-uy * across, ux * across);
        Joint second = base.plus(uy * across, -ux * across);
        // When both points share a height, as when a and b lie on one vertical line or across is
        // 0, upper returns second and lower returns first.
        return (first.y > second.y) == upper ? first : second;
    }

    private static Joint onBogie(WalschaertsParameters p, Joint joint) {
        return joint.plus(p.axleZ(), p.axleHeight());
    }
}
