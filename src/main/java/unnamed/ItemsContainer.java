package unnamed;

import java.util.List;

/**
 * What the packet detail call answers: the packet and its increment items.
 */
public class ItemsContainer {
    public CreatePacketInfo packet;
    public List<IncrementItem> increments;

    public CreatePacketInfo getPacket() {
        return packet;
    }

    public List<IncrementItem> getIncrements() {
        return increments;
    }
}
